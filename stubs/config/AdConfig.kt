package config

/** Stand-in for the Smart AdServer SDK (not served by any registry): the configuration of an ad slot, as ads.params.AdParameters names it; no code reads a member of it. */
interface AdConfig
