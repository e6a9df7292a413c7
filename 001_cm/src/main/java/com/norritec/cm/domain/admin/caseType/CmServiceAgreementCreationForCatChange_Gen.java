package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;

/**
 * @generated
 */
public abstract class CmServiceAgreementCreationForCatChange_Gen extends AbstractAlgorithmComponent implements CmServiceAgreementCreationForCatChange{

	/**
	 * @generated
	 */
	public final CharacteristicType getProposedCustomerClassCharTypeName(){
	  String idValue = getSoftParameter(0);
	  if ((idValue == null)) {
	  reportRequiredParameter("ProposedCustomerClassCharTypeName",0);
	  }
	  CharacteristicType_Id id = new CharacteristicType_Id(idValue);
	  CharacteristicType ProposedCustomerClassCharTypeName = (CharacteristicType)id.getEntity();
	  validateSoftEntityExists("ProposedCustomerClassCharTypeName",0,id,ProposedCustomerClassCharTypeName);
	  return ProposedCustomerClassCharTypeName;
	}

	/**
	 * @generated
	 */
	public final CharacteristicType getProposedCategoryCharTypeName(){
	  String idValue = getSoftParameter(1);
	  if ((idValue == null)) {
	  reportRequiredParameter("ProposedCategoryCharTypeName",1);
	  }
	  CharacteristicType_Id id = new CharacteristicType_Id(idValue);
	  CharacteristicType ProposedCategoryCharTypeName = (CharacteristicType)id.getEntity();
	  validateSoftEntityExists("ProposedCategoryCharTypeName",1,id,ProposedCategoryCharTypeName);
	  return ProposedCategoryCharTypeName;
	}

	/**
	 * @generated
	 */
	public final String getLmv1Meter(){
	  String result = getSoftParameter(2);
	  if ((result == null)) {
	  reportRequiredParameter("lmv1Meter",2);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv1Unmeter(){
	  String result = getSoftParameter(3);
	  if ((result == null)) {
	  reportRequiredParameter("lmv1Unmeter",3);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv2Meter(){
	  String result = getSoftParameter(4);
	  if ((result == null)) {
	  reportRequiredParameter("lmv2Meter",4);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv2Unmeter(){
	  String result = getSoftParameter(5);
	  if ((result == null)) {
	  reportRequiredParameter("lmv2Unmeter",5);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv3Meter(){
	  String result = getSoftParameter(6);
	  if ((result == null)) {
	  reportRequiredParameter("lmv3Meter",6);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv3Unmeter(){
	  String result = getSoftParameter(7);
	  if ((result == null)) {
	  reportRequiredParameter("lmv3Unmeter",7);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv4Meter(){
	  String result = getSoftParameter(8);
	  if ((result == null)) {
	  reportRequiredParameter("lmv4Meter",8);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv4Unmeter(){
	  String result = getSoftParameter(9);
	  if ((result == null)) {
	  reportRequiredParameter("lmv4Unmeter",9);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv5Meter(){
	  String result = getSoftParameter(10);
	  if ((result == null)) {
	  reportRequiredParameter("lmv5Meter",10);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv5Unmeter(){
	  String result = getSoftParameter(11);
	  if ((result == null)) {
	  reportRequiredParameter("lmv5Unmeter",11);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv6Meter(){
	  String result = getSoftParameter(12);
	  if ((result == null)) {
	  reportRequiredParameter("lmv6Meter",12);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv6Unmeter(){
	  String result = getSoftParameter(13);
	  if ((result == null)) {
	  reportRequiredParameter("lmv6Unmeter",13);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv7Meter(){
	  String result = getSoftParameter(14);
	  if ((result == null)) {
	  reportRequiredParameter("lmv7Meter",14);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv7Unmeter(){
	  String result = getSoftParameter(15);
	  if ((result == null)) {
	  reportRequiredParameter("lmv7Unmeter",15);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv8Meter(){
	  String result = getSoftParameter(16);
	  if ((result == null)) {
	  reportRequiredParameter("lmv8Meter",16);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv8Unmeter(){
	  String result = getSoftParameter(17);
	  if ((result == null)) {
	  reportRequiredParameter("lmv8Unmeter",17);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv9Meter(){
	  String result = getSoftParameter(18);
	  if ((result == null)) {
	  reportRequiredParameter("lmv9Meter",18);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv9Unmeter(){
	  String result = getSoftParameter(19);
	  if ((result == null)) {
	  reportRequiredParameter("lmv9Unmeter",19);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getHv1Meter(){
	  String result = getSoftParameter(20);
	  if ((result == null)) {
	  reportRequiredParameter("hv1Meter",20);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getHv1Unmeter(){
	  String result = getSoftParameter(21);
	  if ((result == null)) {
	  reportRequiredParameter("hv1Unmeter",21);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getHv2Meter(){
	  String result = getSoftParameter(22);
	  if ((result == null)) {
	  reportRequiredParameter("hv2Meter",22);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getHv2Unmeter(){
	  String result = getSoftParameter(23);
	  if ((result == null)) {
	  reportRequiredParameter("hv2Unmeter",23);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getHv3Meter(){
	  String result = getSoftParameter(24);
	  if ((result == null)) {
	  reportRequiredParameter("hv3Meter",24);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getHv3Unmeter(){
	  String result = getSoftParameter(25);
	  if ((result == null)) {
	  reportRequiredParameter("hv3Unmeter",25);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getHv4Meter(){
	  String result = getSoftParameter(26);
	  if ((result == null)) {
	  reportRequiredParameter("hv4Meter",26);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getHv4Unmeter(){
	  String result = getSoftParameter(27);
	  if ((result == null)) {
	  reportRequiredParameter("hv4Unmeter",27);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv10nmeter(){
	  String result = getSoftParameter(28);
	  if ((result == null)) {
	  reportRequiredParameter("lmv10nmeter",28);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv10Unmeter(){
	  String result = getSoftParameter(29);
	  if ((result == null)) {
	  reportRequiredParameter("lmv10Unmeter",29);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final ServicePointType getMetSPTypUp2(){
	  String idValue = getSoftParameter(30);
	  if ((idValue == null)) {
	  reportRequiredParameter("MetSPTypUp2",30);
	  }
	  ServicePointType_Id id = new ServicePointType_Id(idValue);
	  ServicePointType MetSPTypUp2 = (ServicePointType)id.getEntity();
	  validateSoftEntityExists("MetSPTypUp2",30,id,MetSPTypUp2);
	  return MetSPTypUp2;
	}

	/**
	 * @generated
	 */
	public final ServicePointType getMetSPTypUp5(){
	  String idValue = getSoftParameter(31);
	  if ((idValue == null)) {
	  reportRequiredParameter("MetSPTypUp5",31);
	  }
	  ServicePointType_Id id = new ServicePointType_Id(idValue);
	  ServicePointType MetSPTypUp5 = (ServicePointType)id.getEntity();
	  validateSoftEntityExists("MetSPTypUp5",31,id,MetSPTypUp5);
	  return MetSPTypUp5;
	}

	/**
	 * @generated
	 */
	public final ServicePointType getMetSPTypUp25(){
	  String idValue = getSoftParameter(32);
	  if ((idValue == null)) {
	  reportRequiredParameter("MetSPTypUp25",32);
	  }
	  ServicePointType_Id id = new ServicePointType_Id(idValue);
	  ServicePointType MetSPTypUp25 = (ServicePointType)id.getEntity();
	  validateSoftEntityExists("MetSPTypUp25",32,id,MetSPTypUp25);
	  return MetSPTypUp25;
	}

	/**
	 * @generated
	 */
	public final ServicePointType getMetSPTypUp50(){
	  String idValue = getSoftParameter(33);
	  if ((idValue == null)) {
	  reportRequiredParameter("MetSPTypUp50",33);
	  }
	  ServicePointType_Id id = new ServicePointType_Id(idValue);
	  ServicePointType MetSPTypUp50 = (ServicePointType)id.getEntity();
	  validateSoftEntityExists("MetSPTypUp50",33,id,MetSPTypUp50);
	  return MetSPTypUp50;
	}

	/**
	 * @generated
	 */
	public final ServicePointType getMetSPTypAb50(){
	  String idValue = getSoftParameter(34);
	  if ((idValue == null)) {
	  reportRequiredParameter("MetSPTypAb50",34);
	  }
	  ServicePointType_Id id = new ServicePointType_Id(idValue);
	  ServicePointType MetSPTypAb50 = (ServicePointType)id.getEntity();
	  validateSoftEntityExists("MetSPTypAb50",34,id,MetSPTypAb50);
	  return MetSPTypAb50;
	}

	/**
	 * @generated
	 */
	public final CharacteristicType getMeteredNewServicePointCharType(){
	  String idValue = getSoftParameter(35);
	  if ((idValue == null)) {
	  reportRequiredParameter("MeteredNewServicePointCharType",35);
	  }
	  CharacteristicType_Id id = new CharacteristicType_Id(idValue);
	  CharacteristicType MeteredNewServicePointCharType = (CharacteristicType)id.getEntity();
	  validateSoftEntityExists("MeteredNewServicePointCharType",35,id,MeteredNewServicePointCharType);
	  return MeteredNewServicePointCharType;
	}

	/**
	 * @generated
	 */
	public final CharacteristicType getUnmeteredOldServicePointCharType(){
	  String idValue = getSoftParameter(36);
	  if ((idValue == null)) {
	  reportRequiredParameter("UnmeteredOldServicePointCharType",36);
	  }
	  CharacteristicType_Id id = new CharacteristicType_Id(idValue);
	  CharacteristicType UnmeteredOldServicePointCharType = (CharacteristicType)id.getEntity();
	  validateSoftEntityExists("UnmeteredOldServicePointCharType",36,id,UnmeteredOldServicePointCharType);
	  return UnmeteredOldServicePointCharType;
	}

	/**
	 * @generated
	 */
	public final String getLmv11meter(){
	  String result = getSoftParameter(37);
	  if ((result == null)) {
	  reportRequiredParameter("lmv11meter",37);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	public final String getLmv11Unmeter(){
	  String result = getSoftParameter(38);
	  if ((result == null)) {
	  reportRequiredParameter("lmv11Unmeter",38);
	  }
	  return result;
	}

	/**
	 * @generated
	 */
	protected final void validateParameterTypes(){
	  getProposedCustomerClassCharTypeName();
	  getProposedCategoryCharTypeName();
	  getLmv1Meter();
	  getLmv1Unmeter();
	  getLmv2Meter();
	  getLmv2Unmeter();
	  getLmv3Meter();
	  getLmv3Unmeter();
	  getLmv4Meter();
	  getLmv4Unmeter();
	  getLmv5Meter();
	  getLmv5Unmeter();
	  getLmv6Meter();
	  getLmv6Unmeter();
	  getLmv7Meter();
	  getLmv7Unmeter();
	  getLmv8Meter();
	  getLmv8Unmeter();
	  getLmv9Meter();
	  getLmv9Unmeter();
	  getHv1Meter();
	  getHv1Unmeter();
	  getHv2Meter();
	  getHv2Unmeter();
	  getHv3Meter();
	  getHv3Unmeter();
	  getHv4Meter();
	  getHv4Unmeter();
	  getLmv10nmeter();
	  getLmv10Unmeter();
	  getMetSPTypUp2();
	  getMetSPTypUp5();
	  getMetSPTypUp25();
	  getMetSPTypUp50();
	  getMetSPTypAb50();
	  getMeteredNewServicePointCharType();
	  getUnmeteredOldServicePointCharType();
	  getLmv11meter();
	  getLmv11Unmeter();
	}
}
