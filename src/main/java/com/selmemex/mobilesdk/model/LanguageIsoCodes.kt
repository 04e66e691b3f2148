package com.selmemex.mobilesdk.model

/**
 * Names are uppercase. Feature.getTranslated compares against lowercase "en", so a raw name such
 * as "EN" would not match it.
 */
enum class LanguageIsoCodes {
    EN, //english
    BG, //bulgarian
    CA, //catalan
    CS, //czech
    DA, //danish
    DE, //german
    EL, //greek
    ES, //spanish
    ET, //estonian
    FR, //french
    FI, //finnish
    HR, //croatian
    HU, //hungarian
    IT, //italian
    JA, //japanese
    LT, //lithuanian
    LV, //latvian
    MT, //maltese
    NO, //norwegian
    NL, //dutch
    PL, //polish
    PT, //portuguese
    RO, //romanian
    RU, //russian
    SK, //slovak
    SL, //slovenian
    SV, //swedish
    TR, //turkish
    ZH, //chinese
    
}
