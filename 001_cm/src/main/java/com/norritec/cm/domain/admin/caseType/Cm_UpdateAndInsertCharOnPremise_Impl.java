/*
 * Enter-status algorithm for a to-do case that copies nine case characteristics onto the case's
 * premise and account. invoke reads each value from the case, trims it and skips it when it is
 * blank. For the eight premise types VILL_COD, VILL_NAM, HABT_COD, HAB_NAME, CM_DCODE, DISTRICT,
 * AREA and IPDS_TWN, it overwrites the premise's current value when one exists and otherwise adds
 * a new characteristic effective on the system date. SCHEME gets the same update-or-add treatment
 * on the account instead. setCase must be called first, because invoke reads the case field.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class Cm_UpdateAndInsertCharOnPremise_Impl
  extends Cm_UpdateAndInsertCharOnPremise_Gen
  implements EnterStatusAlgorithmSpot
{
  private static final Logger logger = LoggerFactory.getLogger(Cm_UpdateAndInsertCharOnPremise_Impl.class);
  /**
   * Case handed in by setCase; every lookup in invoke reads its ids and characteristics.
   */
  ToDoCase toDoCase;
  Account_Id accountId = null;
  /**
   * Assigned from the case at the start of invoke and used by each of the eight premise blocks.
   */
  Premise_Id premId;
  /**
   * Per-instance helper that reads case, premise and account characteristic values and adds new
   * premise and account characteristics.
   */
  CCBUtils ccbutil = new CCBUtils();

  /**
   * Returning null here and in the next two getters means this algorithm names no next status,
   * transition condition or auto-transition flag for the case.
   */
  public String getNextCaseStatus()
  {
    return null;
  }

  public String getNextTransCondition()
  {
    return null;
  }

  public Bool getShouldAutoTransition()
  {
    return null;
  }

  public void setCase(ToDoCase paramToDoCase)
  {
    this.toDoCase = paramToDoCase;
  }

  /**
   * The original status is ignored; nothing in invoke depends on it.
   */
  public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {}

  public void invoke()
  {
    logger.info("Starts invoke()********");
    // Used only in the SCHEME block, where the account characteristic is updated or added.
    Account_Id acctId = this.toDoCase.getAccountId();

    logger.info("account Id---****" + acctId);
    this.premId = this.toDoCase.getPremiseId();
    logger.info("Premide Id is............:" + this.premId);
    
    logger.info("getting case char value");
    // Each value is trimmed, so a value made only of spaces counts as empty in the checks below
    // and that characteristic is left as it is on the premise.
    String villcode = this.ccbutil.getCaseCharVal(new CharacteristicType_Id("VILL_COD").getEntity(), this.toDoCase).trim();
    String villname = this.ccbutil.getCaseCharVal(new CharacteristicType_Id("VILL_NAM").getEntity(), this.toDoCase).trim();
    
    String habtcode = this.ccbutil.getCaseCharVal(new CharacteristicType_Id("HABT_COD").getEntity(), this.toDoCase).trim();
    String habname = this.ccbutil.getCaseCharVal(new CharacteristicType_Id("HAB_NAME").getEntity(), this.toDoCase).trim();
    
    String disCode = this.ccbutil.getCaseCharVal(new CharacteristicType_Id("CM_DCODE").getEntity(), this.toDoCase).trim();
    String disName = this.ccbutil.getCaseCharVal(new CharacteristicType_Id("DISTRICT").getEntity(), this.toDoCase).trim();
    
    String area = this.ccbutil.getCaseCharVal(new CharacteristicType_Id("AREA").getEntity(), this.toDoCase).trim();
    
    String IPDS_TWN = this.ccbutil.getCaseCharVal(new CharacteristicType_Id("IPDS_TWN").getEntity(), this.toDoCase).trim();
    
    String schem = this.ccbutil.getCaseCharVal(new CharacteristicType_Id("SCHEME").getEntity(), this.toDoCase).trim();
    
    logger.info("fetched case chare value of village code---***" + villcode);
    logger.info("fetched case chare value of village name---***" + villname);
    logger.info("fetched case chare value of habt code---***" + habtcode);
    logger.info("fetched case chare value of hab name---***" + habname);
    logger.info("fetched case chare value of district code---***" + disCode);
    logger.info("fetched case chare value of district name---***" + disName);
    logger.info("fetched case chare value of area code---***" + area);
    logger.info("fetched case chare value of IPDS_TWN ---***" + IPDS_TWN);
    logger.info("fetched case chare value of schem ---***" + schem);
    // Each block follows the same update-or-insert rule. A non-blank case value is checked against
    // what the premise already holds for that type. A non-blank existing value is overwritten in
    // place through updatePremiseCharateristicValue; an empty one leads to a new characteristic
    // dated with the system date. For example, a case VILL_COD of " V102 " becomes "V102": if the
    // premise holds "V099" it is changed to "V102", and if it holds nothing, a VILL_COD row with
    // today's date and "V102" is added.
    if (!StringUtilities.isEmptyOrNull(villcode))
    {
      logger.info("Update char on premise with charType VILL_COD ");
      String premValue = this.ccbutil.retrievePremiseCharacteristicValues(this.premId.getEntity(), new CharacteristicType_Id("VILL_COD").getEntity());
      logger.info("premValue on premise with charType VILL_COD  is " + premValue);
      // Only a non-blank current value takes the update path, which needs an effective
      // characteristic of this type to exist on the premise.
      if (!StringUtilities.isEmptyOrNull(premValue))
      {
        logger.info("update char on premise with charType VILL_COD");
        updatePremiseCharateristicValue(this.premId.getEntity(), new CharacteristicType_Id("VILL_COD").getEntity(), villcode);
      }
      else
      {
        logger.info("Insert char on premise with charType VILL_COD");
        // The effective date is the date part of the system date-time, so the new characteristic
        // takes effect today.
        this.ccbutil.addPremiseChar(this.premId.getEntity(), new CharacteristicType_Id("VILL_COD").getEntity(), getSystemDateTime().getDate(), villcode);
      }
    }
    // Same rule as the VILL_COD block, applied to the village name.
    if (!StringUtilities.isEmptyOrNull(villname))
    {
      logger.info("Update char on premise with charType VILL_NAM ");
      String premValue = this.ccbutil.retrievePremiseCharacteristicValues(this.premId.getEntity(), new CharacteristicType_Id("VILL_NAM").getEntity());
      logger.info("premValue on premise with charType VILL_NAM  is " + premValue);
      if (!StringUtilities.isEmptyOrNull(premValue))
      {
        logger.info("update char on premise with charType VILL_NAM");
        updatePremiseCharateristicValue(this.premId.getEntity(), new CharacteristicType_Id("VILL_NAM").getEntity(), villname);
      }
      else
      {
        logger.info("Insert char on premise with charType VILL_NAM");
        this.ccbutil.addPremiseChar(this.premId.getEntity(), new CharacteristicType_Id("VILL_NAM").getEntity(), getSystemDateTime().getDate(), villname);
      }
    }
    // This and the following premise blocks repeat the rule for HABT_COD, HAB_NAME, CM_DCODE,
    // DISTRICT, AREA and IPDS_TWN; each block is independent, so a blank value for one type does
    // not skip the others.
    if (!StringUtilities.isEmptyOrNull(habtcode))
    {
      logger.info("Update char on premise with charType HABT_COD ");
      String premValue = this.ccbutil.retrievePremiseCharacteristicValues(this.premId.getEntity(), new CharacteristicType_Id("HABT_COD").getEntity());
      logger.info("premValue on premise with charType HABT_COD  is " + habtcode);
      if (!StringUtilities.isEmptyOrNull(premValue))
      {
        logger.info("update char on premise with charType HABT_COD");
        updatePremiseCharateristicValue(this.premId.getEntity(), new CharacteristicType_Id("HABT_COD").getEntity(), habtcode);
      }
      else
      {
        logger.info("Insert char on premise with charType HABT_COD");
        this.ccbutil.addPremiseChar(this.premId.getEntity(), new CharacteristicType_Id("HABT_COD").getEntity(), getSystemDateTime().getDate(), habtcode);
      }
    }
    if (!StringUtilities.isEmptyOrNull(habname))
    {
      logger.info("Update char on premise with charType HAB_NAME ");
      String premValue = this.ccbutil.retrievePremiseCharacteristicValues(this.premId.getEntity(), new CharacteristicType_Id("HAB_NAME").getEntity());
      logger.info("premValue on premise with charType HAB_NAME  is " + habname);
      if (!StringUtilities.isEmptyOrNull(premValue))
      {
        logger.info("update char on premise with charType HAB_NAME");
        updatePremiseCharateristicValue(this.premId.getEntity(), new CharacteristicType_Id("HAB_NAME").getEntity(), habname);
      }
      else
      {
        logger.info("Insert char on premise with charType HAB_NAME");
        this.ccbutil.addPremiseChar(this.premId.getEntity(), new CharacteristicType_Id("HAB_NAME").getEntity(), getSystemDateTime().getDate(), habname);
      }
    }
    if (!StringUtilities.isEmptyOrNull(disCode))
    {
      logger.info("Update char on premise with charType CM_DCODE ");
      String premValue = this.ccbutil.retrievePremiseCharacteristicValues(this.premId.getEntity(), new CharacteristicType_Id("CM_DCODE").getEntity());
      logger.info("premValue on premise with charType HAB_NAME  is " + premValue);
      if (!StringUtilities.isEmptyOrNull(premValue))
      {
        logger.info("update char on premise with charType CM_DCODE");
        updatePremiseCharateristicValue(this.premId.getEntity(), new CharacteristicType_Id("CM_DCODE").getEntity(), disCode);
      }
      else
      {
        logger.info("Insert char on premise with charType CM_DCODE");
        this.ccbutil.addPremiseChar(this.premId.getEntity(), new CharacteristicType_Id("CM_DCODE").getEntity(), getSystemDateTime().getDate(), disCode);
      }
    }
    if (!StringUtilities.isEmptyOrNull(disName))
    {
      logger.info("Update char on premise with charType DISTRICT ");
      String premValue = this.ccbutil.retrievePremiseCharacteristicValues(this.premId.getEntity(), new CharacteristicType_Id("DISTRICT").getEntity());
      logger.info("premValue on premise with charType DISTRICT  is " + disName);
      if (!StringUtilities.isEmptyOrNull(premValue))
      {
        logger.info("update char on premise with charType DISTRICT");
        updatePremiseCharateristicValue(this.premId.getEntity(), new CharacteristicType_Id("DISTRICT").getEntity(), disName);
      }
      else
      {
        logger.info("Insert char on premise with charType DISTRICT");
        this.ccbutil.addPremiseChar(this.premId.getEntity(), new CharacteristicType_Id("DISTRICT").getEntity(), getSystemDateTime().getDate(), disName);
      }
    }
    if (!StringUtilities.isEmptyOrNull(area))
    {
      logger.info("Update char on premise with charType AREA ");
      String premValue = this.ccbutil.retrievePremiseCharacteristicValues(this.premId.getEntity(), new CharacteristicType_Id("AREA").getEntity());
      logger.info("premValue on premise with charType AREA  is " + area);
      if (!StringUtilities.isEmptyOrNull(premValue))
      {
        logger.info("update char on premise with charType AREA");
        updatePremiseCharateristicValue(this.premId.getEntity(), new CharacteristicType_Id("AREA").getEntity(), area);
      }
      else
      {
        logger.info("Insert char on premise with charType AREA");
        this.ccbutil.addPremiseChar(this.premId.getEntity(), new CharacteristicType_Id("AREA").getEntity(), getSystemDateTime().getDate(), area);
      }
    }
    if (!StringUtilities.isEmptyOrNull(IPDS_TWN))
    {
      logger.info("Update char on premise with charType IPDS_TWN ");
      String premValue = this.ccbutil.retrievePremiseCharacteristicValues(this.premId.getEntity(), new CharacteristicType_Id("IPDS_TWN").getEntity());
      logger.info("premValue on premise with charType IPDS_TWN  is " + IPDS_TWN);
      if (!StringUtilities.isEmptyOrNull(premValue))
      {
        logger.info("update char on premise with charType IPDS_TWN");
        updatePremiseCharateristicValue(this.premId.getEntity(), new CharacteristicType_Id("IPDS_TWN").getEntity(), IPDS_TWN);
      }
      else
      {
        logger.info("Insert char on premise with charType IPDS_TWN");
        this.ccbutil.addPremiseChar(this.premId.getEntity(), new CharacteristicType_Id("IPDS_TWN").getEntity(), getSystemDateTime().getDate(), IPDS_TWN);
      }
    }
    // SCHEME goes to the case's account, not the premise: the existing account value is read,
    // overwritten through updateAccontCharVal when non-blank, and otherwise added with the system
    // date through addAccountChar.
    if (!StringUtilities.isEmptyOrNull(schem))
    {
      logger.info("Update char on premise with charType SCHEME ");
      // The account is read through the case again here; it is the same id held in acctId, which
      // the update and add calls use.
      String acctValue = this.ccbutil.retrieveAccountCharacteristicValues(this.toDoCase.getAccountId().getEntity(), new CharacteristicType_Id("SCHEME").getEntity());
      logger.info("premValue on premise with charType SCHEME  is " + schem);
      if (!StringUtilities.isEmptyOrNull(acctValue))
      {
        logger.info("update char on premise with charType SCHEME");
        ccbutil.updateAccontCharVal(acctId.getEntity(),new CharacteristicType_Id("SCHEME").getEntity() , schem);
      }
      else
      {
        logger.info("Insert char on premise with charType SCHEME");
        ccbutil.addAccountChar(acctId.getEntity(),new CharacteristicType_Id("SCHEME").getEntity(),getSystemDateTime().getDate(), schem);
      }
    }
    logger.info("<<<<<end of the code>>>>>>");
  }

  /**
   * Rewrites the value of the premise characteristic of charType that getEffectiveCharacteristic
   * returns, instead of adding a new dated row. Such a characteristic must exist; invoke calls
   * this only after the premise lookup returned a non-blank value.
   */
  public void updatePremiseCharateristicValue(Premise premise, CharacteristicType charType, String charVal)
  {
    PremiseCharacteristic premiseChar = premise.getEffectiveCharacteristic(charType);
    PremiseCharacteristic_DTO premiseCharacteristic_DTO = premiseChar.getDTO();
    // The value is placed in the adhoc, predefined or foreign-key field to match the type's value
    // kind; for a type of none of these kinds, the DTO is written back unchanged.
    if (charType.getCharacteristicType().isAdhocValue()) {
      premiseCharacteristic_DTO.setAdhocCharacteristicValue(charVal);
    } else if (charType.getCharacteristicType().isPredefinedValue()) {
      premiseCharacteristic_DTO.setCharacteristicValue(charVal);
    } else if (charType.getCharacteristicType().isForeignKeyValue()) {
      premiseCharacteristic_DTO.setCharacteristicValueForeignKey1(charVal);
    }
    // Writing the DTO back applies the edited value to the existing characteristic.
    premiseChar.setDTO((DataTransferObject) premiseCharacteristic_DTO);
  }
}
