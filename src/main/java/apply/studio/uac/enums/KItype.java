/*
 * Declares two constants, ANTICRASH and GENERAL, with no fields or methods.
 */
package apply.studio.uac.enums;

public enum KItype {

    ANTICRASH,
    GENERAL
}
