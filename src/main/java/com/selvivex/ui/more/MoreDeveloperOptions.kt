/*
 * Builds a hidden debug section in the settings screen and the version entry that unlocks it.
 * initVersionSection sets the version title and counts taps on that entry. On the tenth tap while
 * developer options are off, it shows a password dialog. A match saves the enabled flag through
 * PrefRepo and calls initDeveloperOptions. initDeveloperOptions inflates the debug category from
 * XML, puts it where the version entry was and shifts the version entry and bottom spacer one slot
 * down. It then wires listeners that open test content, copy IDs to the clipboard, flip ad debug
 * flags or turn the section off again.
 */
package com.selvivex.ui.more

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast
import androidx.navigation.NavController
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceScreen
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.installations.FirebaseInstallations
import com.selvivex.R
import com.selvivex.data.local.PrefRepo
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.base.navigator.showToast
import com.selvivex.util.extensionfunctions.openArticle
import com.selvivex.util.extensionfunctions.openRessort
import com.selvivex.util.views.CustomSwitchPreference

/**
 * The password dialog in initVersionSection compares the entered text to this constant exactly;
 * only a match enables developer options.
 */
private const val DEV_OPTIONS_PASSWORD = "9876"

object MoreDeveloperOptions {

    private val authorizedDevOptionUsers = listOf("tester1@mail.example", "tester2@mail.example", "tester3@mail.example")
    private val authorizedDevOptionFlavors = listOf("beta", "dev")

    /**
     * Does nothing unless PrefRepo reports developer options as enabled. Every lookup is
     * null-safe, so a key with no matching preference just leaves that entry without a listener.
     */
    fun initDeveloperOptions(
        context: Context,
        preferenceFragment: MorePreferenceFragment,
        prefRepo: PrefRepo,
        elroNexManager: ElroNexManager,
        navController: NavController
    ) {

        // The screen is kept so the disable listener can remove the debug category from it later.
        val preferenceScreen: PreferenceScreen? =
            preferenceFragment.findPreference(preferenceFragment.getString(R.string.pref_screen))
        val version = preferenceFragment.findPreference<Preference>(preferenceFragment.getString(R.string.pref_category_version))
        val spacer = preferenceFragment.findPreference<Preference>(preferenceFragment.getString(R.string.pref_key_bottom_spacer))

        if(prefRepo.areDeveloperOptionsEnabled()) {
            preferenceFragment.addPreferencesFromResource(R.xml.preferences_developer_options)
            val category: PreferenceGroup? = preferenceScreen?.findPreference(preferenceFragment.getString(R.string.pref_category_debug))
            // The category takes the version entry's order, and the version entry and spacer each
            // move one down: version 5 and spacer 6 become category 5, version 6 and spacer 7.
            version?.apply {
                category?.order = order
                order++
                spacer?.order = spacer.order + 1
            }
            category?.findPreference<Preference>(preferenceFragment.getString(R.string.pref_key_debug_disable_dev_options))
                ?.setOnPreferenceClickListener {
                    // Disabling reverses the insertion: it saves false, removes the category and
                    // decrements both orders, so version 6 and spacer 7 go back to 5 and 6.
                    prefRepo.setDeveloperOptionsEnabled(false)
                    preferenceScreen?.removePreference(category)
                    version?.apply {
                        order--
                    }
                    spacer?.order = spacer.order - 1
                    true
                }
            category?.findPreference<Preference>(preferenceFragment.getString(R.string.pref_key_debug_test_ressort))
                ?.setOnPreferenceClickListener {
                    navController.openRessort("test_homepage/apptest")
                    return@setOnPreferenceClickListener true
                }
            category?.findPreference<Preference>(preferenceFragment.getString(R.string.pref_key_debug_test_article_by_id))
                ?.setOnPreferenceClickListener {
                    // The field is prefilled with the last article ID stored in PrefRepo.
                    val dialogBuilder = MaterialAlertDialogBuilder(context)
                    val dialogView = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_developer_option_custom_article, null)
                    dialogView.findViewById<EditText>(R.id.ed_article_id)
                        .setText(prefRepo.latestDevArticle)
                    dialogBuilder.setView(dialogView)
                        .setPositiveButton("Anzeigen") { _, _ ->

                            val id = dialogView.findViewById<EditText>(R.id.ed_article_id).text.toString()
                            // Text that is not a valid Int (empty, letters, beyond Int range) does
                            // nothing: "123" is remembered and opens article 123, while "12a"
                            // neither saves nor navigates.
                            val articleId = id.toIntOrNull()
                            articleId?.let {
                                prefRepo.latestDevArticle = id
                                navController.openArticle(articleId)
                            }
                        }
                    dialogBuilder.create().show()
                    return@setOnPreferenceClickListener true
                }
            category?.findPreference<Preference>(preferenceFragment.getString(R.string.pref_key_debug_test_ressort_by_id))
                ?.setOnPreferenceClickListener {

                    val dialogBuilder = MaterialAlertDialogBuilder(context)
                    val dialogView = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_developer_option_custom_article, null)

                    // This dialog reuses the article layout but switches the field to plain text,
                    // because ressort IDs are strings like the path used above.
                    val edResortId = dialogView.findViewById<EditText>(R.id.ed_article_id)
                    edResortId.inputType = InputType.TYPE_CLASS_TEXT
                    edResortId.hint = "Ressort ID"
                    edResortId.setText(prefRepo.latestDevRessort)
                    dialogBuilder.setView(dialogView)
                        .setPositiveButton("Anzeigen") { _, _ ->

                            val id = edResortId.text.toString()

                            // Any text, empty included, is saved and passed to openRessort without
                            // validation.
                            prefRepo.latestDevRessort = id
                            navController.openRessort(id)
                        }
                    dialogBuilder.create().show()
                    return@setOnPreferenceClickListener true
                }
            category?.findPreference<Preference>(preferenceFragment.getString(R.string.pref_key_debug_firebase_instance_id))
                ?.setOnPreferenceClickListener {
                    // getId returns an asynchronous Task, and the listener returns before it
                    // completes. The clipboard copy and toast happen only on success, and a
                    // failure gives no feedback.
                    val id = FirebaseInstallations.getInstance().getId()
                    id.addOnSuccessListener { result ->
                        (preferenceFragment.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                            ClipData.newPlainText("", result)
                        )
                        navController.context.showToast("copied to clipboard", Toast.LENGTH_SHORT)
                    }
                    return@setOnPreferenceClickListener true
                }
            // A non-null subscription ID is copied with a short toast. When there is none, a long
            // toast says so instead.
            category?.findPreference<Preference>(preferenceFragment.getString(R.string.pref_key_debug_elronex_subscription_id))
                ?.setOnPreferenceClickListener {
                    (elroNexManager.getSubscriptionId())?.let { result ->
                        (preferenceFragment.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                            ClipData.newPlainText("", result)
                        )
                        navController.context.showToast("copied to clipboard", Toast.LENGTH_SHORT)
                    } ?: navController.context.showToast("No Elronex ID set.", Toast.LENGTH_LONG)
                    return@setOnPreferenceClickListener true
                }
            category?.findPreference<Preference>(preferenceFragment.getString(R.string.pref_key_debug_ad_string))
                ?.setOnPreferenceClickListener {
                    // Stores the inverse of the switch's checked state at click time, so a checked
                    // switch stores false. The cast throws if this preference is not a
                    // CustomSwitchPreference.
                    prefRepo.isSmartAdDebuggerEnabled = !(it as CustomSwitchPreference).mSwitch.isChecked
                    return@setOnPreferenceClickListener true
                }
            category?.findPreference<Preference>(preferenceFragment.getString(R.string.pref_key_debug_persisting_ad_string))
                ?.setOnPreferenceClickListener {
                    // Same inversion as the ad debugger switch, applied to the persisting-ad flag.
                    prefRepo.isPersistingAdEnabled = !(it as CustomSwitchPreference).mSwitch.isChecked
                    return@setOnPreferenceClickListener true
                }
        }
    }

    /**
     * tapCount lives in this call's closure, so each call starts a fresh counter for the listener
     * it installs.
     */
    fun initVersionSection(
        preferenceFragment: MorePreferenceFragment,
        prefRepo: PrefRepo,
        elroNexManager: ElroNexManager,
        navController: NavController
    ) {

        var tapCount = 0

        val versionPref = preferenceFragment.findPreference<Preference>(preferenceFragment.getString(R.string.pref_category_version))
        versionPref?.apply {
            // The title is filled from a format string resource with a version name and a version
            // code.
            title = preferenceFragment.getString(R.string.pref_version_name_and_code).format("10.6.3", "714")

            setOnPreferenceClickListener {
                // The tenth tap on the version entry asks for the developer password
                if(tapCount == 9 && !prefRepo.areDeveloperOptionsEnabled()) {

                    val dialogBuilder = MaterialAlertDialogBuilder(context)
                    val dialogView = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_developer_option_custom_article, null)

                    val edDevPassword = dialogView.findViewById<EditText>(R.id.ed_article_id)
                    edDevPassword.hint = "Dev Passwort"

                    dialogBuilder.setView(dialogView)
                        .setPositiveButton("OK") { _, _ ->
                            if(edDevPassword.text.toString() == DEV_OPTIONS_PASSWORD) {
                                prefRepo.setDeveloperOptionsEnabled(true)
                                // Builds the debug section right away, so it appears without
                                // reopening the screen.
                                initDeveloperOptions(context, preferenceFragment, prefRepo, elroNexManager, navController)
                            } else {
                                edDevPassword.text.clear()
                                context.showToast(R.string.debug_options_wrong_password, Toast.LENGTH_SHORT)
                            }
                        }
                    dialogBuilder.create().show()
                    tapCount = 0
                }

                // The dialog does not block, so this still counts the prompting tap. Once options
                // are enabled the count stops rising and no further prompt appears.
                if(!prefRepo.areDeveloperOptionsEnabled()) {
                    tapCount++
                }
                true
            }
        }
    }
}
