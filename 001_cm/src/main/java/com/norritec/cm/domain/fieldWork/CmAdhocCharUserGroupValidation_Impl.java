/*
 * Validates an adhoc characteristic value, first by the current user's access and then, for four
 * characteristic types, by its number form. invoke looks through the user's groups for a profile
 * on the application service named by the soft parameter, and adds an error if none is found. When
 * access is found and the type, trimmed and compared ignoring case, is CC12KW, CC12KWH, CC12KVAH
 * or CC12KVA, a value that CommonUtils.isIntegerOrDecimal rejects adds a number error. The value
 * is never reformatted: getReformattedValue returns what setAdhocValue stored.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupProfile;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;

import java.util.Iterator;
import java.util.Set;

public class CmAdhocCharUserGroupValidation_Impl
  extends
    CmAdhocCharUserGroupValidation_Gen
  implements AdhocCharacteristicValueValidationAlgorithmSpot {
  /**
   * Inputs come from the setters and are read by invoke. validAdhoc holds the outcome of the
   * access check only, so it stays true even when the number error is added.
   */
  String adhcocVal;
  boolean validAdhoc;
  CharacteristicType characteristicType;

  public String getReformattedValue() {
    return this.adhcocVal;
  }

  public boolean isValidAdhoc() {
    return this.validAdhoc;
  }

  public void setAdhocValue(String value) {
    this.adhcocVal = value;
  }

  public void setCharacteristicType(CharacteristicType type) {
    this.characteristicType = type;
  }

  /**
   * The flag is ignored, and invoke behaves the same whichever way it is set.
   */
  public void setFormatOnly(boolean formatOnly) {
  }

  public void invoke() {
    // The result is reset first so that a reused instance does not keep an earlier outcome.
    this.validAdhoc = false;
    ApplicationService applicationService = getAppService();
    Set<UserGroupUser> UserGroupSet = getActiveContextUser().getGroups()
      .asSet();
    Iterator iterator = UserGroupSet.iterator();
    // The user must belong to a group with a profile on the configured application service
    while (iterator.hasNext() && !(validAdhoc)) {
      UserGroupUser userGroupuser = (UserGroupUser) iterator.next();
      UserGroup userGroup = userGroupuser.fetchIdUserGroup();
      Set<UserGroupProfile> UserGroupProfileSet = userGroup.getProfiles()
        .asSet();
      Iterator UserGroupProfIterator = UserGroupProfileSet.iterator();
      while (UserGroupProfIterator.hasNext()) {
        UserGroupProfile userGroupProfile = (UserGroupProfile) UserGroupProfIterator
          .next();
        // The application service in the profile's ID is compared with the entity read from the
        // parameter.
        if (userGroupProfile.getId().getApplicationService()
          .equals(applicationService)) {
          validAdhoc = true;
          break;
        }
      }
    }
    if (validAdhoc) {
      boolean flag = false;
      // With no characteristic type set, the number check is skipped and access alone decides.
      if (notNull(characteristicType)) {
        String charType = characteristicType.getId().getIdValue().trim();
        // The four branches are identical checks. For example, a type of " cc12kvah " matches
        // CC12KVAH after trimming, and flag is set when isIntegerOrDecimal returns false for the
        // value.
        if (charType.equalsIgnoreCase("CC12KW")) {
          if (!CommonUtils.isIntegerOrDecimal(this.adhcocVal)) {
            flag = true;
          }
        } else if (charType.equalsIgnoreCase("CC12KWH")) {
          if (!CommonUtils.isIntegerOrDecimal(this.adhcocVal)) {
            flag = true;
          }
        } else if (charType.equalsIgnoreCase("CC12KVAH")) {
          if (!CommonUtils.isIntegerOrDecimal(this.adhcocVal)) {
            flag = true;
          }
        } else if (charType.equalsIgnoreCase("CC12KVA")) {
          if (!CommonUtils.isIntegerOrDecimal(this.adhcocVal)) {
            flag = true;
          }
        }
      }
      if (flag) {
        addError(MessageRepository.isNumberOrDecimal());
      }
    }
    // A user without access gets this error, built with an empty argument, and validAdhoc stays
    // false.
    if (!(validAdhoc)) {
      addError(MessageRepository.applicationServviceRequired(""));
      this.validAdhoc = false;
    }
  }

}
