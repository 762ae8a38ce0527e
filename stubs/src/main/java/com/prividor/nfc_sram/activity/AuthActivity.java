// Stand-in for the vendor's NTAG I2C library (com.prividor.nfc_sram), which no registry here serves:
// only the members CarCheck calls.
package com.prividor.nfc_sram.activity;

public class AuthActivity {

    /** The protection state of an NTAG I2C tag. */
    public enum AuthStatus {
        Disabled(0),
        Unprotected(1),
        Authenticated(2),
        Protected_W(3),
        Protected_RW(4);

        private final int value;

        AuthStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
