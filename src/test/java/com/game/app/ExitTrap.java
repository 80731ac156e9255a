/*
 * Lets a test trigger System.exit without ending the test JVM, by turning the exit call into an
 * exception.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.security.Permission;

/** Runs a step that should end the process, stops System.exit from ending the test JVM, and checks it ran with 0. */
class ExitTrap extends SecurityManager {
    static class Exited extends SecurityException {
        final int status;

        Exited(int status) {
            this.status = status;
        }
    }

    /**
     * An empty check grants every permission, including the later setSecurityManager(null), so
     * exit is the only action the trap changes.
     */
    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkExit(int status) {
        throw new Exited(status);
    }

    static void expectExit(Runnable step) {
        System.setSecurityManager(new ExitTrap());
        try {
            step.run();
            // fail throws AssertionError rather than Exited, so it passes the catch and reports
            // that exit was never called.
            fail("System.exit was not called");
        } catch (Exited e) {
            assertEquals(0, e.status);
        } finally {
            // Removing the manager in finally restores normal exit for later tests even when the
            // step fails.
            System.setSecurityManager(null);
        }
    }
}
