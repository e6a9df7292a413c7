/*
 * Chooses the next status of a to-do case from the GIS geographic values on the service points of
 * the account's eligible service agreement. invoke gathers four geographic types and reduces them
 * to a flag of Y, N or U. It optionally writes that flag as a case characteristic through a
 * business service, then resolves the target status under the case's own case type. The framework
 * reads the result through getNextCaseStatus and getShouldAutoTransition, so those return
 * meaningful values only after invoke has run.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocations;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmValidateGeoType_Impl extends CmValidateGeoType_Gen implements AutoTransitionAlgorithmSpot {

	 Logger logger = LoggerFactory.getLogger(CmValidateGeoType_Impl.class);
	CmCommonBusinessComp_Impl commomBusinessComp ;
	private ToDoCase toDoCase;
	/**
	 * Holds Y, N or U once invoke has run; it is both the routing key and the characteristic value
	 * that upDateCaseChar writes.
	 */
	private String flag;
	private CaseStatus caseStatus;
	Bool autoTransitFlg;
	boolean heirType=false;
	Bool newHeirType;
	String NO = "N";

	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		// No transition condition is supplied; only the next status is used.
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return autoTransitFlg;
	}

	@Override
	public void setCase(ToDoCase todoCase) {
		this.toDoCase=todoCase;

	}

	public void invoke() {
	
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		String ssgis=null;
		String fdrgis=null;
		String dtgis=null;
		String polegis=null;
		ServiceAgreement_Id agreement_Id=new CmCommonUtilsPreAdt().getEligibleSA(this.toDoCase.getAccountId());

		ServiceAgreementServicePoints saSPs=agreement_Id.getEntity().getServicePoints();

		// Every service point and every location is scanned; when several carry the same
		// geographic type, the value seen last wins.
		for (ServiceAgreementServicePoint saSP:saSPs){
			ServicePoint sp=saSP.getServicePoint();
			ServicePointGeographicLocations locations=sp.getGeographicLocations();

			for(ServicePointGeographicLocation location:locations){

				// Type codes are trimmed and compared ignoring case, so "ssgis " also matches
				// SSGIS.
				if(location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("SSGIS")){
					ssgis =location.getGeographicValue();
				}
				if(location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("FDRGIS")){
					fdrgis=location.getGeographicValue();
				}
				if(location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("DTGIS")){
					dtgis=location.getGeographicValue();
				}
				if(location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("POLEGIS")){
					polegis=location.getGeographicValue();
				}
			}
		}
		// N: no GIS values at all, Y: all four present, U: only some present
		if(isNull(ssgis) && isNull(fdrgis) && isNull(dtgis) && isNull(polegis))
		{
			this.flag="N";	
		}

		else if(notBlank(ssgis) && notBlank(fdrgis) && notBlank(dtgis) && notBlank(polegis))
		{
			// A value that is present but blank fails this test, so it lands in U rather than N.
			this.flag="Y";	
		}

		else 
		{
			this.flag="U";

		}

		// The characteristic is written only when one is configured and the case type accepts it,
		// otherwise an error is added. This must follow the flag computation because
		// upDateCaseChar writes the flag.
		if (notNull(getNewHeirType())) {
			this.newHeirType =commomBusinessComp.checkCharOnCaseType(getNewHeirType(),toDoCase);
			if (newHeirType.isTrue()) {
						upDateCaseChar();		
			} else {

					addError(MessageRepository.checkCharInCaseType());
			}
		}

		// The three flags cover every outcome, so the auto-transition flag always ends up true; Y
		// leads to the getHierarchyPresent status, N and U to the getHierarchyNotPresentOrUpdate
		// status.
		if (flag.equalsIgnoreCase("Y")) {
			this.caseStatus = moveToNextCaseStatus(toDoCase,getHierarchyPresent().trim());
			this.autoTransitFlg=Bool.TRUE;

		}
		if (flag.equalsIgnoreCase("N") || flag.equalsIgnoreCase("U")) {
			this.caseStatus = moveToNextCaseStatus(toDoCase, getHierarchyNotPresentOrUpdate().trim());
			this.autoTransitFlg=Bool.TRUE;
			
		}
	}
	
	
	/**
	 * Sends a CMUPDCASEBS request with the case id and one characteristic, typed by getNewHeirType
	 * and valued by flag, inside a startChanges/saveChanges pair.
	 */
	public void upDateCaseChar() 
	{
		
		startChanges();
		Document requestDoc =DocumentHelper.createDocument();
		Element rootDoc =requestDoc.addElement("CMUPDCASEBS");
		rootDoc.addElement("toDoCaseId").addText(this.toDoCase.getId().getIdValue());
		Element listElementDoc=rootDoc.addElement("caseCharacteristic");
		listElementDoc.addElement("characteristicType").addText(getNewHeirType().getId().getTrimmedValue().trim());
		listElementDoc.addElement("characteristicValue").addText(flag);
		BusinessServiceDispatcher.execute(requestDoc);
		saveChanges();
	}
	
	
	
	
	/**
	 * Builds the status key from the case type of the case's current status plus the given status
	 * code; returns null when no such status exists under that case type.
	 */
	public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase, String nextCaseStatus)
	{
		CaseStatus_Id			caseStatusId = null;
		CaseStatus				caseStatus = null;

		String caseTypeIdValue = toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();

		CaseType_Id caseType_Id=new CaseType_Id(caseTypeIdValue);
		caseStatusId = new CaseStatus_Id(caseType_Id,nextCaseStatus);

		if(notNull(caseStatusId.getEntity()))
		{
			caseStatus = caseStatusId.getEntity();

		}

		return caseStatus;
	}


}
