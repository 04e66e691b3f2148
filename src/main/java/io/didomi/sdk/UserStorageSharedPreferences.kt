/*
 * Wraps a SharedPreferences so that reads and writes go through a UserStorageRepository's key
 * mapping. Reads and contains look up the single key from toStorageKey, while the editor writes or
 * removes each value under every key from toStorageKeys. getAll and listener registration pass
 * straight to the wrapped preferences without any key mapping. Writes reach storage only after
 * apply or commit is called on the returned editor.
 */
package io.didomi.sdk

import android.content.SharedPreferences

/**
 * A SharedPreferences wrapper that is based on the userStorage settings.
 *
 * [UserStorageSharedPreferences.contains], the getters and [UserStorageSharedPreferences.edit]
 * work on the keys given by the user storage repository for the requested key.
 */
internal class UserStorageSharedPreferences(
    private val userStorage: UserStorageRepository,
    private val sharedPreferences: SharedPreferences
) : SharedPreferences {

    /**
     * Only the one mapped key is checked. Other keys the editor may have written are not
     * consulted.
     */
    override fun contains(key: String): Boolean = sharedPreferences.contains(userStorage.toStorageKey(key))

    /**
     * Values put here are buffered in the wrapped editor and stored only when apply or commit is
     * called on this wrapper.
     */
    override fun edit(): SharedPreferences.Editor = KeyPrefixEditor(userStorage, sharedPreferences.edit())

    /**
     * Returns the wrapped map as is, so its keys are storage keys and not the keys callers pass to
     * the getters.
     */
    override fun getAll(): MutableMap<String, *> = sharedPreferences.all

    /**
     * Like every getter here, this reads only the key from toStorageKey. It falls back to defValue
     * when that key is absent, even if another key from toStorageKeys holds a value.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        sharedPreferences.getBoolean(userStorage.toStorageKey(key), defValue)

    override fun getFloat(key: String, defValue: Float): Float =
        sharedPreferences.getFloat(userStorage.toStorageKey(key), defValue)

    override fun getInt(key: String, defValue: Int): Int =
        sharedPreferences.getInt(userStorage.toStorageKey(key), defValue)

    override fun getLong(key: String, defValue: Long): Long =
        sharedPreferences.getLong(userStorage.toStorageKey(key), defValue)

    override fun getString(key: String, defValue: String?): String? =
        sharedPreferences.getString(userStorage.toStorageKey(key), defValue)

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? =
        sharedPreferences.getStringSet(userStorage.toStorageKey(key), defValues)

    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        // Listeners are registered on the wrapped preferences, so their callbacks report storage
        // keys.
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * A SharedPreferences Editor that writes each value under every storage key
     * given by the user storage repository.
     */
    internal class KeyPrefixEditor(
        private val userStorage: UserStorageRepository,
        private val editor: SharedPreferences.Editor
    ) : SharedPreferences.Editor {

        override fun apply() = editor.apply()

        /**
         * The lambda here is Kotlin's apply scope function, not this editor's apply(). So clear is
         * queued and this wrapper is returned for chaining.
         */
        override fun clear(): SharedPreferences.Editor = apply { editor.clear() }

        override fun commit(): Boolean = editor.commit()

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            // Inside this block putBoolean resolves to the wrapped editor, so the same value is
            // queued under each mapped key. If toStorageKeys returns no keys, nothing is written.
            editor.apply {
                userStorage.toStorageKeys(key).forEach {
                    putBoolean(it, value)
                }
            }
            // Returning the wrapper rather than the inner editor keeps chained puts going through
            // key mapping.
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            editor.apply {
                userStorage.toStorageKeys(key).forEach {
                    putFloat(it, value)
                }
            }
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            editor.apply {
                userStorage.toStorageKeys(key).forEach {
                    putInt(it, value)
                }
            }
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            editor.apply {
                userStorage.toStorageKeys(key).forEach {
                    putLong(it, value)
                }
            }
            return this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            editor.apply {
                userStorage.toStorageKeys(key).forEach {
                    putString(it, value)
                }
            }
            return this
        }

        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
            editor.apply {
                userStorage.toStorageKeys(key).forEach {
                    putStringSet(it, values)
                }
            }
            return this
        }

        /**
         * Removal spans every key from toStorageKeys, which are the same keys the puts write to.
         */
        override fun remove(key: String): SharedPreferences.Editor {
            editor.apply {
                userStorage.toStorageKeys(key).forEach {
                    remove(it)
                }
            }
            return this
        }
    }
}
