/*
 * Exposes the algorithm's positional soft parameters as typed values. Each getter reads one fixed
 * zero-based position with getSoftParameter and passes the parameter's name and position to
 * reportRequiredParameter when the value is null. Entity-typed getters also wrap the string in the
 * matching id class, load the entity with getEntity and hand both to validateSoftEntityExists. The
 * getters keep no state and re-read the parameter on every call. validateParameterTypes calls all
 * 48 getters in ascending position order, 0 through 47, so one pass runs every required-value and
 * existence check.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;

/**
 * Soft parameter accessors for the service agreement algorithm; each getter reports
 * a missing required parameter and validates that referenced entities exist.
 */
public abstract class CMServiceAgreePV_Gen
	extends AbstractAlgorithmComponent
	implements CMServiceAgreePV {

	/**
	 * Position 0 holds an id string, not the division itself. The result is the CisDivision loaded
	 * through CisDivision_Id, so callers get an entity object rather than the raw code stored in
	 * the parameter.
	 */
	public final CisDivision getCisDiv(){
		// A null from getSoftParameter is treated as a missing parameter; any other string,
		// including an unexpected one, goes on to the lookup.
		String idValue = this.getSoftParameter(0);

		if (idValue == null) {
			// The name and position passed here match this getter, so a report identifies position
			// 0. If the parameter moves, the number must change in the read, the report and the
			// validation together.
			reportRequiredParameter("cisDiv", 0);
		}

		// idValue is passed to the id constructor as read, with no trimming or case change.
		CisDivision_Id entityId = new CisDivision_Id((String) idValue);
		CisDivision returnValue = (CisDivision) entityId.getEntity();
		// The existence check receives the requested id together with whatever getEntity returned,
		// plus the same name and position used for the missing-value report.
		validateSoftEntityExists("cisDiv", 0, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Returned as the raw string stored at position 1. Beyond the null check there is no lookup or
	 * validation, so any interpretation of the value is left to the caller.
	 */
	public final String getConTypPermantOrTemp(){

		String returnValue = this.getSoftParameter(1);

		if (returnValue == null) {
			reportRequiredParameter("conTypPermantOrTemp", 1);
		}

		return returnValue;
	}

	/**
	 * Same pattern as getCisDiv, but at position 2 and loaded through ServiceType_Id; the position
	 * appears three times here and all three must agree.
	 */
	public final ServiceType getServiceType(){
		String idValue = this.getSoftParameter(2);

		if (idValue == null) {
			reportRequiredParameter("serviceType", 2);
		}

		ServiceType_Id entityId = new ServiceType_Id((String) idValue);
		ServiceType returnValue = (ServiceType) entityId.getEntity();
		validateSoftEntityExists("serviceType", 2, entityId, returnValue);

		return returnValue;
	}

	/**
	 * The string getters through position 20 differ only in position and reported name. They
	 * alternate between the Meter and Unmeter variants of lmv1 to lmv9, so lmvNMeter sits at 2N+1
	 * and lmvNUnmeter at 2N+2: for lmv3, 7 and 8.
	 */
	public final String getLmv1Meter(){

		String returnValue = this.getSoftParameter(3);

		if (returnValue == null) {
			reportRequiredParameter("lmv1Meter", 3);
		}

		return returnValue;
	}

	/**
	 * lmv1Unmeter at 4 directly follows its partner lmv1Meter at 3; every Unmeter value in this
	 * run sits one position after its Meter value.
	 */
	public final String getLmv1Unmeter(){

		String returnValue = this.getSoftParameter(4);

		if (returnValue == null) {
			reportRequiredParameter("lmv1Unmeter", 4);
		}

		return returnValue;
	}

	public final String getLmv2Meter(){

		String returnValue = this.getSoftParameter(5);

		if (returnValue == null) {
			reportRequiredParameter("lmv2Meter", 5);
		}

		return returnValue;
	}

	public final String getLmv2Unmeter(){

		String returnValue = this.getSoftParameter(6);

		if (returnValue == null) {
			reportRequiredParameter("lmv2Unmeter", 6);
		}

		return returnValue;
	}

	public final String getLmv3Meter(){

		String returnValue = this.getSoftParameter(7);

		if (returnValue == null) {
			reportRequiredParameter("lmv3Meter", 7);
		}

		return returnValue;
	}

	public final String getLmv3Unmeter(){

		String returnValue = this.getSoftParameter(8);

		if (returnValue == null) {
			reportRequiredParameter("lmv3Unmeter", 8);
		}

		return returnValue;
	}

	public final String getLmv4Meter(){

		String returnValue = this.getSoftParameter(9);

		if (returnValue == null) {
			reportRequiredParameter("lmv4Meter", 9);
		}

		return returnValue;
	}

	public final String getLmv4Unmeter(){

		String returnValue = this.getSoftParameter(10);

		if (returnValue == null) {
			reportRequiredParameter("lmv4Unmeter", 10);
		}

		return returnValue;
	}

	public final String getLmv5Meter(){

		String returnValue = this.getSoftParameter(11);

		if (returnValue == null) {
			reportRequiredParameter("lmv5Meter", 11);
		}

		return returnValue;
	}

	public final String getLmv5Unmeter(){

		String returnValue = this.getSoftParameter(12);

		if (returnValue == null) {
			reportRequiredParameter("lmv5Unmeter", 12);
		}

		return returnValue;
	}

	public final String getLmv6Meter(){

		String returnValue = this.getSoftParameter(13);

		if (returnValue == null) {
			reportRequiredParameter("lmv6Meter", 13);
		}

		return returnValue;
	}

	public final String getLmv6Unmeter(){

		String returnValue = this.getSoftParameter(14);

		if (returnValue == null) {
			reportRequiredParameter("lmv6Unmeter", 14);
		}

		return returnValue;
	}

	public final String getLmv7Meter(){

		String returnValue = this.getSoftParameter(15);

		if (returnValue == null) {
			reportRequiredParameter("lmv7Meter", 15);
		}

		return returnValue;
	}

	public final String getLmv7Unmeter(){

		String returnValue = this.getSoftParameter(16);

		if (returnValue == null) {
			reportRequiredParameter("lmv7Unmeter", 16);
		}

		return returnValue;
	}

	public final String getLmv8Meter(){

		String returnValue = this.getSoftParameter(17);

		if (returnValue == null) {
			reportRequiredParameter("lmv8Meter", 17);
		}

		return returnValue;
	}

	public final String getLmv8Unmeter(){

		String returnValue = this.getSoftParameter(18);

		if (returnValue == null) {
			reportRequiredParameter("lmv8Unmeter", 18);
		}

		return returnValue;
	}

	public final String getLmv9Meter(){

		String returnValue = this.getSoftParameter(19);

		if (returnValue == null) {
			reportRequiredParameter("lmv9Meter", 19);
		}

		return returnValue;
	}

	/**
	 * lmv9Unmeter at 20 ends the first lmv run; the next position starts the hv block.
	 */
	public final String getLmv9Unmeter(){

		String returnValue = this.getSoftParameter(20);

		if (returnValue == null) {
			reportRequiredParameter("lmv9Unmeter", 20);
		}

		return returnValue;
	}

	/**
	 * The hv block keeps the same alternation at positions 21 to 28: hvNMeter is at 19+2N and
	 * hvNUnmeter one after it, so hv1Meter is 21 and hv4Unmeter is 28.
	 */
	public final String getHv1Meter(){

		String returnValue = this.getSoftParameter(21);

		if (returnValue == null) {
			reportRequiredParameter("hv1Meter", 21);
		}

		return returnValue;
	}

	public final String getHv1Unmeter(){

		String returnValue = this.getSoftParameter(22);

		if (returnValue == null) {
			reportRequiredParameter("hv1Unmeter", 22);
		}

		return returnValue;
	}

	public final String getHv2Meter(){

		String returnValue = this.getSoftParameter(23);

		if (returnValue == null) {
			reportRequiredParameter("hv2Meter", 23);
		}

		return returnValue;
	}

	public final String getHv2Unmeter(){

		String returnValue = this.getSoftParameter(24);

		if (returnValue == null) {
			reportRequiredParameter("hv2Unmeter", 24);
		}

		return returnValue;
	}

	public final String getHv3Meter(){

		String returnValue = this.getSoftParameter(25);

		if (returnValue == null) {
			reportRequiredParameter("hv3Meter", 25);
		}

		return returnValue;
	}

	public final String getHv3Unmeter(){

		String returnValue = this.getSoftParameter(26);

		if (returnValue == null) {
			reportRequiredParameter("hv3Unmeter", 26);
		}

		return returnValue;
	}

	public final String getHv4Meter(){

		String returnValue = this.getSoftParameter(27);

		if (returnValue == null) {
			reportRequiredParameter("hv4Meter", 27);
		}

		return returnValue;
	}

	public final String getHv4Unmeter(){

		String returnValue = this.getSoftParameter(28);

		if (returnValue == null) {
			reportRequiredParameter("hv4Unmeter", 28);
		}

		return returnValue;
	}

	/**
	 * The lmv10 pair takes positions 29 and 30, after the hv block, so the 2N+1 rule from the
	 * earlier lmv getters does not apply to it; 2N+1 would give 21, which belongs to hv1Meter.
	 */
	public final String getLmv10nmeter(){

		String returnValue = this.getSoftParameter(29);

		if (returnValue == null) {
			reportRequiredParameter("lmv10nmeter", 29);
		}

		return returnValue;
	}

	public final String getLmv10Unmeter(){

		String returnValue = this.getSoftParameter(30);

		if (returnValue == null) {
			reportRequiredParameter("lmv10Unmeter", 30);
		}

		return returnValue;
	}

	/**
	 * Position 31 is the last plain string before the entity-typed block and, like the other
	 * string parameters, is returned unchanged.
	 */
	public final String getBillableSA(){

		String returnValue = this.getSoftParameter(31);

		if (returnValue == null) {
			reportRequiredParameter("billableSA", 31);
		}

		return returnValue;
	}

	/**
	 * Positions 32 through 37 each name a CharacteristicType. Each is loaded through
	 * CharacteristicType_Id, and the lookup result, found or not, is passed to
	 * validateSoftEntityExists under the name used here.
	 */
	public final CharacteristicType getMetred(){
		String idValue = this.getSoftParameter(32);

		if (idValue == null) {
			reportRequiredParameter("Metred", 32);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id((String) idValue);
		CharacteristicType returnValue = (CharacteristicType) entityId.getEntity();
		validateSoftEntityExists("Metred", 32, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Loadunit at 33 and Loadvalue at 34 name separate characteristic types. Each getter resolves
	 * its own, so the two are configured independently.
	 */
	public final CharacteristicType getLoadunit(){
		String idValue = this.getSoftParameter(33);

		if (idValue == null) {
			reportRequiredParameter("Loadunit", 33);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id((String) idValue);
		CharacteristicType returnValue = (CharacteristicType) entityId.getEntity();
		validateSoftEntityExists("Loadunit", 33, entityId, returnValue);

		return returnValue;
	}

	public final CharacteristicType getLoadvalue(){
		String idValue = this.getSoftParameter(34);

		if (idValue == null) {
			reportRequiredParameter("Loadvalue", 34);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id((String) idValue);
		CharacteristicType returnValue = (CharacteristicType) entityId.getEntity();
		validateSoftEntityExists("Loadvalue", 34, entityId, returnValue);

		return returnValue;
	}

	public final CharacteristicType getAugment(){
		String idValue = this.getSoftParameter(35);

		if (idValue == null) {
			reportRequiredParameter("Augment", 35);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id((String) idValue);
		CharacteristicType returnValue = (CharacteristicType) entityId.getEntity();
		validateSoftEntityExists("Augment", 35, entityId, returnValue);

		return returnValue;
	}

	/**
	 * STTypecode at 36 and Loctype at 37 close the characteristic type block; position 38 starts
	 * the service point types.
	 */
	public final CharacteristicType getSTTypecode(){
		String idValue = this.getSoftParameter(36);

		if (idValue == null) {
			reportRequiredParameter("STTypecode", 36);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id((String) idValue);
		CharacteristicType returnValue = (CharacteristicType) entityId.getEntity();
		validateSoftEntityExists("STTypecode", 36, entityId, returnValue);

		return returnValue;
	}

	public final CharacteristicType getLoctype(){
		String idValue = this.getSoftParameter(37);

		if (idValue == null) {
			reportRequiredParameter("Loctype", 37);
		}

		CharacteristicType_Id entityId = new CharacteristicType_Id((String) idValue);
		CharacteristicType returnValue = (CharacteristicType) entityId.getEntity();
		validateSoftEntityExists("Loctype", 37, entityId, returnValue);

		return returnValue;
	}

	/**
	 * Positions 38 to 45 name ServicePointType records resolved through ServicePointType_Id. The
	 * Up2, Up5, Up25, Up50 and Ab50 getters take consecutive positions 38 to 42, followed by three
	 * Unmet getters at 43 to 45.
	 */
	public final ServicePointType getMetSPTypUp2(){
		String idValue = this.getSoftParameter(38);

		if (idValue == null) {
			reportRequiredParameter("MetSPTypUp2", 38);
		}

		ServicePointType_Id entityId = new ServicePointType_Id((String) idValue);
		ServicePointType returnValue = (ServicePointType) entityId.getEntity();
		validateSoftEntityExists("MetSPTypUp2", 38, entityId, returnValue);

		return returnValue;
	}

	public final ServicePointType getMetSPTypUp5(){
		String idValue = this.getSoftParameter(39);

		if (idValue == null) {
			reportRequiredParameter("MetSPTypUp5", 39);
		}

		ServicePointType_Id entityId = new ServicePointType_Id((String) idValue);
		ServicePointType returnValue = (ServicePointType) entityId.getEntity();
		validateSoftEntityExists("MetSPTypUp5", 39, entityId, returnValue);

		return returnValue;
	}

	public final ServicePointType getMetSPTypUp25(){
		String idValue = this.getSoftParameter(40);

		if (idValue == null) {
			reportRequiredParameter("MetSPTypUp25", 40);
		}

		ServicePointType_Id entityId = new ServicePointType_Id((String) idValue);
		ServicePointType returnValue = (ServicePointType) entityId.getEntity();
		validateSoftEntityExists("MetSPTypUp25", 40, entityId, returnValue);

		return returnValue;
	}

	public final ServicePointType getMetSPTypUp50(){
		String idValue = this.getSoftParameter(41);

		if (idValue == null) {
			reportRequiredParameter("MetSPTypUp50", 41);
		}

		ServicePointType_Id entityId = new ServicePointType_Id((String) idValue);
		ServicePointType returnValue = (ServicePointType) entityId.getEntity();
		validateSoftEntityExists("MetSPTypUp50", 41, entityId, returnValue);

		return returnValue;
	}

	public final ServicePointType getMetSPTypAb50(){
		String idValue = this.getSoftParameter(42);

		if (idValue == null) {
			reportRequiredParameter("MetSPTypAb50", 42);
		}

		ServicePointType_Id entityId = new ServicePointType_Id((String) idValue);
		ServicePointType returnValue = (ServicePointType) entityId.getEntity();
		validateSoftEntityExists("MetSPTypAb50", 42, entityId, returnValue);

		return returnValue;
	}

	public final ServicePointType getUnmetEPubLit(){
		String idValue = this.getSoftParameter(43);

		if (idValue == null) {
			reportRequiredParameter("UnmetEPubLit", 43);
		}

		ServicePointType_Id entityId = new ServicePointType_Id((String) idValue);
		ServicePointType returnValue = (ServicePointType) entityId.getEntity();
		validateSoftEntityExists("UnmetEPubLit", 43, entityId, returnValue);

		return returnValue;
	}

	public final ServicePointType getUnmetEPump(){
		String idValue = this.getSoftParameter(44);

		if (idValue == null) {
			reportRequiredParameter("UnmetEPump", 44);
		}

		ServicePointType_Id entityId = new ServicePointType_Id((String) idValue);
		ServicePointType returnValue = (ServicePointType) entityId.getEntity();
		validateSoftEntityExists("UnmetEPump", 44, entityId, returnValue);

		return returnValue;
	}

	/**
	 * UnmetLoadUp2 at 45 is the last entity-typed parameter; the positions after it are plain
	 * strings again.
	 */
	public final ServicePointType getUnmetLoadUp2(){
		String idValue = this.getSoftParameter(45);

		if (idValue == null) {
			reportRequiredParameter("UnmetLoadUp2", 45);
		}

		ServicePointType_Id entityId = new ServicePointType_Id((String) idValue);
		ServicePointType returnValue = (ServicePointType) entityId.getEntity();
		validateSoftEntityExists("UnmetLoadUp2", 45, entityId, returnValue);

		return returnValue;
	}

	/**
	 * The lmv11 pair sits at positions 46 and 47, after the service point types, yet it is read as
	 * plain strings with only the null check, like the other lmv pairs.
	 */
	public final String getLmv11Meter(){

		String returnValue = this.getSoftParameter(46);

		if (returnValue == null) {
			reportRequiredParameter("lmv11Meter", 46);
		}

		return returnValue;
	}

	public final String getLmv11Unmeter(){

		String returnValue = this.getSoftParameter(47);

		if (returnValue == null) {
			reportRequiredParameter("lmv11Unmeter", 47);
		}

		return returnValue;
	}

	/**
	 * Calls every getter once only for its checks and discards each result. The calls run in
	 * position order 0 to 47, so the checks happen in the same order the parameters are stored. A
	 * getter added to this class is checked here only if a call to it is also added.
	 */
	protected final void validateParameterTypes() {

		// The entity getters in this pass also run an entity lookup through getEntity. A single
		// pass therefore loads each referenced division, service type, characteristic type and
		// service point type once.
		this.getCisDiv();

		this.getConTypPermantOrTemp();

		this.getServiceType();

		this.getLmv1Meter();

		this.getLmv1Unmeter();

		this.getLmv2Meter();

		this.getLmv2Unmeter();

		this.getLmv3Meter();

		this.getLmv3Unmeter();

		this.getLmv4Meter();

		this.getLmv4Unmeter();

		this.getLmv5Meter();

		this.getLmv5Unmeter();

		this.getLmv6Meter();

		this.getLmv6Unmeter();

		this.getLmv7Meter();

		this.getLmv7Unmeter();

		this.getLmv8Meter();

		this.getLmv8Unmeter();

		this.getLmv9Meter();

		this.getLmv9Unmeter();

		this.getHv1Meter();

		this.getHv1Unmeter();

		this.getHv2Meter();

		this.getHv2Unmeter();

		this.getHv3Meter();

		this.getHv3Unmeter();

		this.getHv4Meter();

		this.getHv4Unmeter();

		this.getLmv10nmeter();

		this.getLmv10Unmeter();

		this.getBillableSA();

		// From position 32 onward the calls reach entity-typed getters again, each adding an
		// existence check after the null check.
		this.getMetred();

		this.getLoadunit();

		this.getLoadvalue();

		this.getAugment();

		this.getSTTypecode();

		this.getLoctype();

		this.getMetSPTypUp2();

		this.getMetSPTypUp5();

		this.getMetSPTypUp25();

		this.getMetSPTypUp50();

		this.getMetSPTypAb50();

		this.getUnmetEPubLit();

		this.getUnmetEPump();

		this.getUnmetLoadUp2();

		this.getLmv11Meter();

		// Position 47 is the highest position any getter reads, so a parameter configured beyond
		// it is neither read nor checked by this class.
		this.getLmv11Unmeter();
	}

}
