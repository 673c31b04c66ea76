package com.test.alarmclock;

public final class R {

    // String résolu automatiquement
    public static final class string {
    }

    // Couleurs
    public static final class color {
    }

    // Layouts (pour setContentView)
    public static final class layout {
    }

    // Drawables (si utilisé)
    public static final class drawable {
    }

    // Mipmaps
    public static final class mipmap {
    }

    // IDs déclarés
    public static final class id {
    }

    // Attributs custom (souvent vide)
    public static final class attr {
    }

    // Fonts embarquées (res/font)
    public static final class font {
    }

    public static final class menu {
    }
    /** Autres types de ressources (courants dans certaines apps) */

    // Animations
    public static final class anim {
    }

    // Arrays (tableaux de strings/ints)
    public static final class array {
    }

    // Ressources brutes (MP3, JSON…)
    public static final class raw {
    }

    // Définitions de styles / thèmes XML
    public static final class style {
    }

    // XML divers (préférences, prefs, etc.)
    public static final class xml {
    }

    // Déclarations custom.
    public static final class styleable {
    }
}
