/*
 * Abstract base for the auto RCO case algorithm that reads seventeen positional soft parameters,
 * indices 0 to 16, each through its own final getter bound to one fixed index. Index 0 is looked
 * up as a characteristic type entity and checked for existence. Indices 1 to 3 and 7 to 16 are
 * plain strings that are reported as required when null. Indices 4 to 6 are optional and returned
 * as read. validateParameterTypes calls every getter so that the parameter checks all run
 * together, while the subclass supplies the interface's algorithm methods.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters for the auto RCO case algorithm
 */
public abstract class CmCACAutoRCOAlg_Gen extends AbstractAlgorithmComponent implements CmCACAutoRCOAlg {

	/**
	 * CR characteristic type
	 */
	public final CharacteristicType getCharTypeCR() {
	      // Index 0 is the only parameter turned into an entity: the raw id string is wrapped in a
	      // CharacteristicType_Id and the looked-up entity is cast to CharacteristicType.
	      String idValue = getSoftParameter(0);
	      CharacteristicType_Id id = new CharacteristicType_Id(idValue);
	      CharacteristicType charTypeCR = (CharacteristicType) id.getEntity();
	      // The entity lookup is checked under the name charTypeCR at index 0; whatever getEntity
	      // gave, null included, is what the method then returns.
	      validateSoftEntityExists("charTypeCR", 0, id, charTypeCR);
	      return charTypeCR;
	   }

	/**
	 * Characteristic Value 1
	 */
	public final String getCharValue1() {
	      String result = getSoftParameter(1);
	      // Required parameter: a null value is reported with this getter's name and index, so the
	      // report points at the slot that is missing; the same pattern repeats for indices 2, 3
	      // and 7 to 16.
	      if (result == null) {
	         reportRequiredParameter("charValue1", 1);
	      }

	      return result;
	   }

	/**
	 * Characteristic Value 2
	 */
	public final String getCharValue2() {
	      String result = getSoftParameter(2);
	      if (result == null) {
	         reportRequiredParameter("charValue2", 2);
	      }

	      return result;
	   }

	/**
	 * Characteristic Value 3
	 */
	public final String getCharValue3() {
	      String result = getSoftParameter(3);
	      if (result == null) {
	         reportRequiredParameter("charValue3", 3);
	      }

	      return result;
	   }

	/**
	 * Characteristic Value 4 (optional)
	 */
	public final String getCharValue4() {
	      // Indices 4 to 6 have no null check, so an unset value comes back as null and each
	      // caller has to allow for that.
	      String result = getSoftParameter(4);

	      return result;
	   }

	/**
	 * Characteristic Value 5 (optional)
	 */
	public final String getCharValue5() {
	      String result = getSoftParameter(5);

	      return result;
	   }

	/**
	 * Characteristic Value 6 (optional)
	 */
	public final String getCharValue6() {
	      String result = getSoftParameter(6);

	      return result;
	   }

	/**
	 * Index 7 and, in the next getter, index 8 are required strings like the others; only their
	 * names are shorter.
	 */
	public final String getSpt1() {
	      String result = getSoftParameter(7);
	      if (result == null) {
	         reportRequiredParameter("spt1", 7);
	      }

	      return result;
	   }

	public final String getSpt2() {
	      String result = getSoftParameter(8);
	      if (result == null) {
	         reportRequiredParameter("spt2", 8);
	      }

	      return result;
	   }

	/**
	 * Case Type Code
	 */
	public final String getCaseTypeCode() {
	      String result = getSoftParameter(9);
	      if (result == null) {
	         reportRequiredParameter("caseTypeCode", 9);
	      }

	      return result;
	   }

	/**
	 * Field Activity Type TDCO 
	 */
	public final String getFieldActivityTypeTDCO() {
	      String result = getSoftParameter(10);
	      if (result == null) {
	         reportRequiredParameter("fieldActivityTypeTDCO", 10);
	      }

	      return result;
	   }

	/**
	 * Field Activity Type PDCO
	 */
	public final String getFieldActivityTypePDCO() {
	      String result = getSoftParameter(11);
	      if (result == null) {
	         reportRequiredParameter("fieldActivityTypePDCO", 11);
	      }

	      return result;
	   }

	/**
	 * PH characteristic type
	 */
	public final String getCharTypePH() {
	      String result = getSoftParameter(12);
	      if (result == null) {
	         reportRequiredParameter("charTypePH", 12);
	      }

	      return result;
	   }

	/**
	 * Characteristic type for Field Activity ID
	 */
	public final String getCharTypeFAID() {
	      String result = getSoftParameter(13);
	      if (result == null) {
	         reportRequiredParameter("charTypeFAID", 13);
	      }

	      return result;
	   }

	/**
	 * Case Status Code
	 */
	public final String getCaseStausCode() {
	      String result = getSoftParameter(14);
	      if (result == null) {
	         reportRequiredParameter("caseStausCode", 14);
	      }

	      return result;
	   }

	/**
	 * Characteristic type for Case Id 1
	 */
	public final String getCharTypeCaseId1() {
	      String result = getSoftParameter(15);
	      if (result == null) {
	         reportRequiredParameter("charTypeCaseId1", 15);
	      }

	      return result;
	   }

	/**
	 * Characteristic type for Case Id 2
	 */
	public final String getCharTypeCaseId2() {
	      String result = getSoftParameter(16);
	      if (result == null) {
	         reportRequiredParameter("charTypeCaseId2", 16);
	      }

	      return result;
	   }

	/**
	 * Runs every getter in index order, 0 to 16, so the entity check at index 0 and all the
	 * required-parameter checks run in one pass; for the optional indices 4 to 6 the call only
	 * reads the value.
	 */
	protected final void validateParameterTypes() {
	      this.getCharTypeCR();
	      this.getCharValue1();
	      this.getCharValue2();
	      this.getCharValue3();
	      this.getCharValue4();
	      this.getCharValue5();
	      this.getCharValue6();
	      this.getSpt1();
	      this.getSpt2();
	      this.getCaseTypeCode();
	      this.getFieldActivityTypeTDCO();
	      this.getFieldActivityTypePDCO();
	      this.getCharTypePH();
	      this.getCharTypeFAID();
	      this.getCaseStausCode();
	      this.getCharTypeCaseId1();
	      this.getCharTypeCaseId2();
	   }
}
