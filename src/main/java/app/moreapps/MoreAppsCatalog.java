/*
 * Shared mutable list of apps shown by the adapter, ordered for display rather than in enum
 * declaration order.
 */
package app.moreapps;

import java.util.ArrayList;
import java.util.Arrays;

public final class MoreAppsCatalog {

    public static ArrayList<MoreAppsItem> apps = new ArrayList<>(Arrays.asList(
            MoreAppsItem.IRREGULAR_VERBS,
            MoreAppsItem.PHRASAL_VERBS,
            MoreAppsItem.IDIOMS,
            MoreAppsItem.ENGLISH_3000,
            MoreAppsItem.IELTS,
            MoreAppsItem.TOEFL
    ));

}
