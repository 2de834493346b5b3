/*
 * Declares eleven constants with no fields, methods or constructor arguments.
 */
package apply.studio.uac.enums;

public enum Check {
    FLY,
    FASTBOW,
    KILLAURA,
    SPEED,
    JESUS,
    SCAFFOLD,
    FASTPLACE,
    FASTBREAK,
    TOWER,
    INVWALK,
    AUTOARMOR
}
