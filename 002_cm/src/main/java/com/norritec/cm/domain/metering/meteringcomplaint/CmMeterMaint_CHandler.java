/*
 * Validates meters on add and on change through one custom rule. The rule rejects a badge number
 * that another meter already has in the meter table and rejects serial or badge numbers containing
 * a comma, colon, period, semicolon or ampersand. Both the add and change paths run the same three
 * checks, reporting each failure as a separate error message.
 */
package com.norritec.cm.domain.metering.meteringcomplaint;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.cm.domain.common.MessageRepository;

import java.util.List;

/**
 * 
 * Change handler for Meter that validates the badge number and serial number.
 **/

public class CmMeterMaint_CHandler extends AbstractChangeHandler<Meter> {

  /**
   * Rejects a badge number already used by another meter, and serial or badge
   * numbers containing any of , : . ; &amp;
   */
  public static class validateMeterBadgeNo extends AbstractCustomValidation<Meter> {

    @Override
    public Property[] getValidatedProperties() {
      return null;
    }

    @Override
    public void validateAdd(Meter meter) {

      // Looks for any other meter with the same badge number; excluding the meter's own id keeps a
      // record from clashing with itself when it is saved unchanged.
      PreparedStatement selectStatement =
          createPreparedStatement(
              " select MTR_ID from CI_MTR where BADGE_NBR = :bdg and MTR_ID<>:mtrId");
      selectStatement.bindString("bdg", meter.getBadgeNumber().toString().trim(), "BADGE_NBR");
      selectStatement.bindId("mtrId", meter.getId());
      List<SQLResultRow> rows = selectStatement.list();
      // Any returned row, however many, adds the same single duplicate-badge error.
      if (rows.size() > 0) {
        addError(MessageRepository.InvalBadgeNo());
      }
      
      String serialNo = meter.getSerialNumber().trim();
      String badgeNumber = meter.getBadgeNumber().trim();
      
      // Example: serial "AB.12" contains a period and gets the serial error; "AB-12" passes, since
      // hyphens are not checked.
      if(serialNo.contains(",") || serialNo.contains(":") || serialNo.contains(".") || serialNo.contains(";") || serialNo.contains("&")){
    	  addError(MessageRepository.invalid("Meter Serial No"));
      }
      // The badge is checked for the same five characters, reported with its own message.
      if(badgeNumber.contains(",") || badgeNumber.contains(":") || badgeNumber.contains(".") || badgeNumber.contains(";") || badgeNumber.contains("&")){
    	  addError(MessageRepository.invalid("Meter Badge No"));
      }
    	  
    }

    @Override
    public void validateChangeOnly(Meter meter, DataTransferObject<Meter> originalValues) {

      // Same duplicate-badge query as on add; the meter's own id is excluded, so keeping an
      // unchanged badge passes.
      PreparedStatement selectStatement =
          createPreparedStatement(
              " select MTR_ID from CI_MTR where BADGE_NBR = :bdg and MTR_ID<>:mtrId");
      selectStatement.bindString("bdg", meter.getBadgeNumber().toString().trim(), "BADGE_NBR");
      selectStatement.bindId("mtrId", meter.getId());
      List<SQLResultRow> rows = selectStatement.list();
      if (rows.size() > 0) {
        addError(MessageRepository.InvalBadgeNo());
      }
      
      
      String serialNo = meter.getSerialNumber().trim();
      String badgeNumber = meter.getBadgeNumber().trim();
      
      
      if(serialNo.contains(",") || serialNo.contains(":") || serialNo.contains(".") || serialNo.contains(";") || serialNo.contains("&")){
    	  addError(MessageRepository.invalid("Meter Serial No"));
      }
      if(badgeNumber.contains(",") || badgeNumber.contains(":") || badgeNumber.contains(".") || badgeNumber.contains(";") || badgeNumber.contains("&")){
    	  addError(MessageRepository.invalid("Meter Badge No"));
      }
      
    }

  }

  @Override
  public ValidationRule[] getValidationRules() {
    return new ValidationRule[] {validateBadgeNo()};

  }

  /**
   * Wraps the nested validation class in a named custom rule; getValidationRules returns it as the
   * handler's only rule.
   */
  public static ValidationRule validateBadgeNo() {
    return new CustomRule("Check Meter Badge NO ", "Validating meter Badge No",
        validateMeterBadgeNo.class);
  }
}
