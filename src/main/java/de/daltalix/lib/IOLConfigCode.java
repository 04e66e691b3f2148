package de.daltalix.lib;

/**
 * A code the event server answers with (response header "IOLConfigCode") to steer the config: every
 * code resets the config expiry, C2 falls back to the bundled config, C3 reloads it.
 */
public enum IOLConfigCode {
    C1,
    C2,
    C3
}
