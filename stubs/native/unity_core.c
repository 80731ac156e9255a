/*
 * Stand-in for the engine's native library unity-core (libunity-core.so), built by gcc during
 * the build. It only gives GameActivity's native method a body: adNative does nothing here.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_game_app_GameActivity_adNative(JNIEnv *env, jobject thiz, jobject activity) {
}
