/*
 * Exposes the 41 positional soft parameters of an algorithm component, at indexes 0 through 40, as
 * typed getters. String values come from getSoftParameter, whole numbers come as BigInteger from
 * getIntegerSoftParameter, and three indexes are resolved into CharacteristicType entities.
 * Indexes 4–19 form an LT block and 20–35 an HT block with the same layout. Indexes 36–40 hold the
 * message and to-do settings. validateParameterTypes calls every getter in index order, so each
 * presence or entity check runs once, as a side effect of reading the value.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 * Abstract and declared with the interface, so a concrete subclass supplies the interface's
 * behaviour and reads its configuration only through these final getters, which it cannot
 * override.
 */
public abstract class CmCACCR_TDCODOPApprovalMatrix_Gen extends AbstractAlgorithmComponent implements CmCACCR_TDCODOPApprovalMatrix {

  /**
   * Customer classes 1 and 2 are required and passed to reportRequiredParameter with their label
   * and index when absent; if reporting does not end the call, null is still returned.
   */
  public final String getCustomerClass1() {
    String result = getSoftParameter(0);

    if (result == null)
      reportRequiredParameter("customerClass1", 0);
    return result;

  }
  public final String getCustomerClass2() {
    String result = getSoftParameter(1);

    if (result == null)
      reportRequiredParameter("customerClass2", 1);
    return result;

  }
  /**
   * Customer classes 3 and 4 are optional: no check is made, and a missing value comes back as
   * null for the caller to handle.
   */
  public final String getCustomerClass3() {
    String result = getSoftParameter(2);

    return result;

  }
  public final String getCustomerClass4() {
    String result = getSoftParameter(3);

    return result;

  }
  /**
   * The label given to reportRequiredParameter uses spaces ("LT PeriodRange1") rather than the
   * method's underscores, so reported text differs from the getter name.
   */
  public final BigInteger getLT_PeriodRange1() {
    BigInteger result = getIntegerSoftParameter(4);

    if (result == null)
      reportRequiredParameter("LT PeriodRange1", 4);
    return result;

  }
  /**
   * The greater-than and less-than bounds of range 2 are each checked only for presence; no getter
   * compares them with each other or with range 1.
   */
  public final BigInteger getLT_PeriodRange2GreaterThan() {
    BigInteger result = getIntegerSoftParameter(5);

    if (result == null)
      reportRequiredParameter("LT PeriodRange2GreaterThan", 5);
    return result;

  }
  public final BigInteger getLT_PeriodRange2LessThan() {
    BigInteger result = getIntegerSoftParameter(6);

    if (result == null)
      reportRequiredParameter("LT PeriodRange2LessThan", 6);
    return result;

  }
  /**
   * The raw string at index 7 is wrapped in a CharacteristicType_Id and looked up.
   * validateSoftEntityExists receives both the id and the looked-up entity, so it can judge a
   * value that names no existing type.
   */
  public final CharacteristicType getLTNoRangeCondition() {
    CharacteristicType_Id id = new CharacteristicType_Id(getSoftParameter(7));
    final CharacteristicType result = id.getEntity();
    validateSoftEntityExists("LTNoRangeCondition", 7, id, result);
    return result;

  }
  /**
   * All three LT approval authorities, at indexes 8–10, are required, one for each of range 1,
   * range 2 and the no-range condition.
   */
  public final String getLT_PeriodRange1_Approval_auth() {
    String result = getSoftParameter(8);

    if (result == null)
      reportRequiredParameter("LT PeriodRange1 Approval auth", 8);
    return result;

  }
  public final String getLT_PeriodRange2_Approval_auth() {
    String result = getSoftParameter(9);

    if (result == null)
      reportRequiredParameter("LT PeriodRange2 Approval auth", 9);
    return result;

  }
  public final String getLT_NoRangeCondition_Approval_auth() {
    String result = getSoftParameter(10);

    if (result == null)
      reportRequiredParameter("LT NoRangeCondition Approval auth", 10);
    return result;

  }
  /**
   * All three LT range 1 intimation authorities, at indexes 11–13, are optional, unlike the HT
   * counterparts at 27 and 28, which are required.
   */
  public final String getLT_PeriodRange1_Intimation_auth1() {
    String result = getSoftParameter(11);

    return result;

  }
  public final String getLT_PeriodRange1_Intimation_auth2() {
    String result = getSoftParameter(12);

    return result;

  }
  public final String getLT_PeriodRange1_Intimation_auth3() {
    String result = getSoftParameter(13);

    return result;

  }
  /**
   * For LT range 2, intimation authorities 1 and 2 (indexes 14, 15) are required, while authority
   * 3 at index 16 is optional.
   */
  public final String getLT_PeriodRange2_Intimation_auth1() {
    String result = getSoftParameter(14);

    if (result == null)
      reportRequiredParameter("LT PeriodRange2 Intimation auth1", 14);
    return result;

  }
  public final String getLT_PeriodRange2_Intimation_auth2() {
    String result = getSoftParameter(15);

    if (result == null)
      reportRequiredParameter("LT PeriodRange2 Intimation auth2", 15);
    return result;

  }
  public final String getLT_PeriodRange2_Intimation_auth3() {
    String result = getSoftParameter(16);

    return result;

  }
  /**
   * All three LT no-range-condition intimation authorities, at indexes 17–19, are required.
   */
  public final String getLT_NoRangeCondition_Intimation_auth1() {
    String result = getSoftParameter(17);

    if (result == null)
      reportRequiredParameter("LT NoRangeCondition Intimation auth1", 17);
    return result;

  }
  public final String getLT_NoRangeCondition_Intimation_auth2() {
    String result = getSoftParameter(18);

    if (result == null)
      reportRequiredParameter("LT NoRangeCondition Intimation auth2", 18);
    return result;

  }
  public final String getLT_NoRangeCondition_Intimation_auth3() {
    String result = getSoftParameter(19);

    if (result == null)
      reportRequiredParameter("LT NoRangeCondition Intimation auth3", 19);
    return result;

  }
  /**
   * The HT block repeats the LT layout shifted by 16 indexes. For example, LT PeriodRange1 at 4
   * becomes HT PeriodRange1 at 20, and LTNoRangeCondition at 7 becomes HTNoRangeCondition at 23.
   * Only the optional/required choices differ.
   */
  public final BigInteger getHT_PeriodRange1() {
    BigInteger result = getIntegerSoftParameter(20);

    if (result == null)
      reportRequiredParameter("HT PeriodRange1", 20);
    return result;

  }
  public final BigInteger getHT_PeriodRange2GreaterThan() {
    BigInteger result = getIntegerSoftParameter(21);

    if (result == null)
      reportRequiredParameter("HT PeriodRange2GreaterThan", 21);
    return result;

  }
  public final BigInteger getHT_PeriodRange2LessThan() {
    BigInteger result = getIntegerSoftParameter(22);

    if (result == null)
      reportRequiredParameter("HT PeriodRange2LessThan", 22);
    return result;

  }
  /**
   * Resolved the same way as index 7: the string at 23 becomes a CharacteristicType_Id, and the
   * lookup result is validated against that id.
   */
  public final CharacteristicType getHTNoRangeCondition() {
    CharacteristicType_Id id = new CharacteristicType_Id(getSoftParameter(23));
    final CharacteristicType result = id.getEntity();
    validateSoftEntityExists("HTNoRangeCondition", 23, id, result);
    return result;

  }
  public final String getHT_PeriodRange1_Approval_auth() {
    String result = getSoftParameter(24);

    if (result == null)
      reportRequiredParameter("HT PeriodRange1 Approval auth", 24);
    return result;

  }
  public final String getHT_PeriodRange2_Approval_auth() {
    String result = getSoftParameter(25);

    if (result == null)
      reportRequiredParameter("HT PeriodRange2 Approval auth", 25);
    return result;

  }
  public final String getHT_NoRangeCondition_Approval_auth() {
    String result = getSoftParameter(26);

    if (result == null)
      reportRequiredParameter("HT NoRangeCondition Approval auth", 26);
    return result;

  }
  /**
   * HT range 1 intimation authorities 1 and 2 are required here, whereas the LT range 1 ones at 11
   * and 12 are optional; authority 3 at 29 stays optional in both blocks.
   */
  public final String getHT_PeriodRange1_Intimation_auth1() {
    String result = getSoftParameter(27);

    if (result == null)
      reportRequiredParameter("HT PeriodRange1 Intimation auth1", 27);
    return result;

  }
  public final String getHT_PeriodRange1_Intimation_auth2() {
    String result = getSoftParameter(28);

    if (result == null)
      reportRequiredParameter("HT PeriodRange1 Intimation auth2", 28);
    return result;

  }
  public final String getHT_PeriodRange1_Intimation_auth3() {
    String result = getSoftParameter(29);

    return result;

  }
  public final String getHT_PeriodRange2_Intimation_auth1() {
    String result = getSoftParameter(30);

    if (result == null)
      reportRequiredParameter("HT PeriodRange2 Intimation auth1", 30);
    return result;

  }
  public final String getHT_PeriodRange2_Intimation_auth2() {
    String result = getSoftParameter(31);

    if (result == null)
      reportRequiredParameter("HT PeriodRange2 Intimation auth2", 31);
    return result;

  }
  /**
   * Index 32 is required, unlike its LT counterpart at 16, which returns null unchecked.
   */
  public final String getHT_PeriodRange2_Intimation_auth3() {
    String result = getSoftParameter(32);

    if (result == null)
      reportRequiredParameter("HT PeriodRange2 Intimation auth3", 32);
    return result;

  }
  public final String getHT_NoRangeCondition_Intimation_auth1() {
    String result = getSoftParameter(33);

    if (result == null)
      reportRequiredParameter("HT NoRangeCondition Intimation auth1", 33);
    return result;

  }
  public final String getHT_NoRangeCondition_Intimation_auth2() {
    String result = getSoftParameter(34);

    if (result == null)
      reportRequiredParameter("HT NoRangeCondition Intimation auth2", 34);
    return result;

  }
  public final String getHT_NoRangeCondition_Intimation_auth3() {
    String result = getSoftParameter(35);

    if (result == null)
      reportRequiredParameter("HT NoRangeCondition Intimation auth3", 35);
    return result;

  }
  /**
   * The message category and the two message numbers at 37 and 38 are read as BigInteger and
   * required; one category is shared by both message numbers, as no separate category is read.
   */
  public final BigInteger getMessageCategory() {
    BigInteger result = getIntegerSoftParameter(36);

    if (result == null)
      reportRequiredParameter("messageCategory", 36);
    return result;

  }
  public final BigInteger getApproveAuthorityMessageNo() {
    BigInteger result = getIntegerSoftParameter(37);

    if (result == null)
      reportRequiredParameter("approveAuthorityMessageNo", 37);
    return result;

  }
  public final BigInteger getIntimationToMessageNo() {
    BigInteger result = getIntegerSoftParameter(38);

    if (result == null)
      reportRequiredParameter("intimationToMessageNo", 38);
    return result;

  }
  /**
   * The to-do type at 39 is a required plain string, returned without lookup or validation against
   * any entity.
   */
  public final String getToDoType() {
    String result = getSoftParameter(39);

    if (result == null)
      reportRequiredParameter("toDoType", 39);
    return result;

  }
  /**
   * The last parameter, index 40, is resolved to a CharacteristicType exactly like indexes 7 and
   * 23, and validated with the label "numberOfMonths".
   */
  public final CharacteristicType getNumberOfMonths() {
    CharacteristicType_Id id = new CharacteristicType_Id(getSoftParameter(40));
    final CharacteristicType result = id.getEntity();
    validateSoftEntityExists("numberOfMonths", 40, id, result);
    return result;

  }
  /**
   * Calls all 41 getters from index 0 to 40 and discards their results. Only the side effects
   * matter: reportRequiredParameter for missing required values and validateSoftEntityExists for
   * the three entity lookups. Optional getters add no check. A new parameter needs both a getter
   * and a call here to be validated.
   */
  protected final void validateParameterTypes() {

    getCustomerClass1();
    getCustomerClass2();
    getCustomerClass3();
    getCustomerClass4();
    getLT_PeriodRange1();
    getLT_PeriodRange2GreaterThan();
    getLT_PeriodRange2LessThan();
    getLTNoRangeCondition();
    getLT_PeriodRange1_Approval_auth();
    getLT_PeriodRange2_Approval_auth();
    getLT_NoRangeCondition_Approval_auth();
    getLT_PeriodRange1_Intimation_auth1();
    getLT_PeriodRange1_Intimation_auth2();
    getLT_PeriodRange1_Intimation_auth3();
    getLT_PeriodRange2_Intimation_auth1();
    getLT_PeriodRange2_Intimation_auth2();
    getLT_PeriodRange2_Intimation_auth3();
    getLT_NoRangeCondition_Intimation_auth1();
    getLT_NoRangeCondition_Intimation_auth2();
    getLT_NoRangeCondition_Intimation_auth3();
    getHT_PeriodRange1();
    getHT_PeriodRange2GreaterThan();
    getHT_PeriodRange2LessThan();
    getHTNoRangeCondition();
    getHT_PeriodRange1_Approval_auth();
    getHT_PeriodRange2_Approval_auth();
    getHT_NoRangeCondition_Approval_auth();
    getHT_PeriodRange1_Intimation_auth1();
    getHT_PeriodRange1_Intimation_auth2();
    getHT_PeriodRange1_Intimation_auth3();
    getHT_PeriodRange2_Intimation_auth1();
    getHT_PeriodRange2_Intimation_auth2();
    getHT_PeriodRange2_Intimation_auth3();
    getHT_NoRangeCondition_Intimation_auth1();
    getHT_NoRangeCondition_Intimation_auth2();
    getHT_NoRangeCondition_Intimation_auth3();
    getMessageCategory();
    getApproveAuthorityMessageNo();
    getIntimationToMessageNo();
    getToDoType();
    getNumberOfMonths();
  }
}
