/*
 * Taps the menu's exit button and waits until the emulator's current MIDlet is no longer this one.
 */
package com.velnefen;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends MidletHarness {

    @Test
    public void exitEndsTheMidlet() {
        menu();
        tap(EXIT);
        waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
