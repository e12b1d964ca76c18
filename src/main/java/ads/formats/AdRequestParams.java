/*
 * Holds the targeting values of one mediation request and returns them through the
 * MediationAdRequest getters. The constructor also sorts a raw list of entries into custom Boolean
 * targeting and plain keywords. Every field is final, so the object does not change after
 * construction.
 */
package ads.formats;

import android.location.Location;

import com.google.android.gms.ads.mediation.MediationAdRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class AdRequestParams implements MediationAdRequest {

  public final Date birthday;

  public final int gender;

  public final Set<String> keywords;

  public final Location location;

  public final boolean isTesting;

  public final int tagForChild;

  public final MediationTargeting mediationTargeting;

  public final boolean designedForFamilies;

  /**
   * Maps a custom key to Boolean.TRUE or Boolean.FALSE, filled only from entries that start with
   * "custom:".
   */
  public final HashMap customTargeting;

  /**
   * Entries without the "custom:" prefix, kept in their input order.
   */
  public final ArrayList keywordList;

  @Override
  @Deprecated
  public final boolean isDesignedForFamilies() {
    return this.designedForFamilies;
  }

  @Override
  @Deprecated
  public final Date getBirthday() {
    return this.birthday;
  }

  @Override
  public final Location getLocation() {
    return location;
  }

  @Override
  public final boolean isTesting() {
    return this.isTesting;
  }

  @Override
  public final Set<String> getKeywords() {
    return this.keywords;
  }

  @Override
  @Deprecated
  public final int getGender() {
    return this.gender;
  }

  @Override
  public final int taggedForChildDirectedTreatment() {
    return tagForChild;
  }

  public AdRequestParams(Date birthday, int gender, Set keywords, Location location, boolean isTesting, int tagForChild,
                         MediationTargeting mediationTargeting, List entries, boolean designedForFamilies) {
    this.customTargeting = new HashMap();
    this.birthday = birthday;
    this.gender = gender;
    this.keywords = keywords;
    this.location = location;
    this.isTesting = isTesting;
    this.tagForChild = tagForChild;
    this.mediationTargeting = mediationTargeting;
    this.designedForFamilies = designedForFamilies;
    this.keywordList = new ArrayList();

    // Entries of the form "custom:<key>:<true|false>" become custom targeting; all others are kept as keywords.
    if (entries != null) {
      for (String custom : (List<String>) entries) {
        if (custom.startsWith("custom:")) {
          // The limit of 3 keeps any later colons in the value: "custom:a:b:true" splits to
          // "custom", "a" and "b:true", which matches neither value and is dropped, and "custom:a"
          // has only two parts and is dropped too.
          String[] customArray = custom.split(":", 3);
          if (customArray.length == 3) {

            // Only the exact strings "true" and "false" are kept, so "custom:flag:true" stores
            // flag as TRUE. A repeated key is overwritten by the later entry.
            if ("true".equals(customArray[2])) {
              customTargeting.put(customArray[1], Boolean.TRUE);
            } else if ("false".equals(customArray[2])) {
              customTargeting.put(customArray[1], Boolean.FALSE);
            }

          }
          // Prefixed entries never fall through to keywordList, even when they are malformed.
          continue;
        }
        keywordList.add(custom);
      }

    }
  }
}
