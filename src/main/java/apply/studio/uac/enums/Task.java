/*
 * Declares three constants with no fields, methods or constructor arguments.
 */
package apply.studio.uac.enums;

public enum Task {

    RE,
    RR,
    CD
}
