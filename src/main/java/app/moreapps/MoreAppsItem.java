/*
 * Lists the promoted apps; each pairs an icon drawable and a title string resource with the suffix
 * that the adapter appends to a fixed package prefix for store links and analytics.
 */
package app.moreapps;

import com.veltario.timestable.R;

public enum MoreAppsItem {
    IELTS(R.drawable.ic_more_apps_ielts, R.string.more_apps_ielts, "ielts"),
    TOEFL(R.drawable.ic_more_apps_toefl, R.string.more_apps_toefl, "toefl"),
    ENGLISH_3000(R.drawable.ic_more_apps_english3000, R.string.more_apps_english_3000, "englishvocabulary"),
    PHRASAL_VERBS(R.drawable.ic_more_apps_phrasal_verbs, R.string.more_apps_phrasal_verbs, "phrasalverbs"),
    IDIOMS(R.drawable.ic_more_apps_idioms, R.string.more_apps_idioms, "idioms"),
    IRREGULAR_VERBS(R.drawable.ic_more_apps_irregular_verbs, R.string.more_apps_irregular_verbs, "irregularverbs"),
    ;

    /**
     * These fields are public and not final, so a change to an entry affects every user of that
     * constant.
     */
    public int iconRes;
    public int titleRes;
    public String packageSuffix;

    MoreAppsItem(int iconRes, int titleRes, String packageSuffix) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.packageSuffix = packageSuffix;
    }
}
