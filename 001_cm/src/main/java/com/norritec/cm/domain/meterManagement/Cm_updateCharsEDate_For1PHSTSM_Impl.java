/*
 * Runs as a case enter-status validation that reads the account, premise and person from the to-do
 * case and looks up the type of a meter still installed at a service point of the account's
 * service agreements. If that type appears in the comma-separated meter-type list, it makes sure
 * the CM-ISYNC characteristic exists on the premise, account, meter, person, service point and
 * service agreement, adding the value "Y" only where the current value is null or empty. setCase
 * must be called before invoke. Inside invoke, getMtrConfigTypeCd must run first, because it also
 * fills the meterId field that the meter step reads later.
 */
package com.norritec.cm.domain.meterManagement;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class Cm_updateCharsEDate_For1PHSTSM_Impl extends Cm_updateCharsEDate_For1PHSTSM_Gen implements EnterStatusValidationAlgorithmSpot {
	/**
	 * This logger is used to log the messages
	 */
	private final static Logger logger  = LoggerFactory.getLogger(Cm_updateCharsEDate_For1PHSTSM_Impl.class);

	/**
	 * Service agreement status filter that is appended to the CCBUtils.getSAId lookup; the status
	 * codes are used exactly as listed.
	 */
	private String saQueryCon = "and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') ";
	/**
	 * Same agreement status filter, plus a service point status restriction to 'C' or 'R', used by
	 * the getSPId lookup.
	 */
	private String spQueryCon = "and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R')";


	ServicePoint sp;
	ServiceAgreement serviceAgreement;
	ServiceAgreement utilitySA;
	Account_Id acctId;
	ToDoCase toDoCase = null;	
	String mtrTypeCd = null;
	Premise_Id premiseID;
	/**
	 * Set as a side effect of getMtrConfigTypeCd from the same row as the meter type; when it is
	 * null, invoke skips the meter characteristic.
	 */
	String meterId = null;
	Person_Id personId = null;
	PreparedStatement preparedStatement;
	Bool status;
	ServiceAgreementContractQuantity_Id serAgreConQty = null;
	CCBUtils ccbUtils = null;
	
	
	/**
	 * The single characteristic type that is checked and, when missing, added on every entity
	 * below.
	 */
	CharacteristicType_Id charTypeId = new CharacteristicType_Id("CM-ISYNC");

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	/**
	 * The case's original status plays no part in this validation.
	 */
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {
		//Nothing Here
	}

	@Override
	public void invoke() {

		boolean isSmartMeter = false;
		ccbUtils  = new CCBUtils();
		// The account, premise and person ids all come from the case and are dereferenced later
		// without checks, so the case must carry all three.
		acctId = toDoCase.getAccountId();
		logger.info(" acctId value:>>>>>>>>> "+acctId);
		premiseID = toDoCase.getPremiseId();
		logger.info(" premiseID value:>>>>>>>>> "+premiseID);
		personId = toDoCase.getPersonId();
		String configTypeCd = getMtrConfigTypeCd(acctId.getIdValue());
		// The trimmed meter type is null when the query found no row, and a null type never
		// matches below.
		mtrTypeCd = notNull(configTypeCd) ? configTypeCd.trim() : null;
		logger.info(" mtrTypeCd value:>>>>>>>>> "+mtrTypeCd);
		
		// Each entry is trimmed and compared without regard to case; for example, the list "ABC,
		// xyz" with meter type "XYZ" matches on the second entry and stops the loop.
		String[] meterTypeArry = getMtrTypeCode().split(",");
		for(String loopMeterType: meterTypeArry){
			if(isNull(mtrTypeCd) || !loopMeterType.trim().equalsIgnoreCase(mtrTypeCd))
				continue;
			else{
				isSmartMeter = true;
				break;
			}	
		}
		// With no match, invoke returns without changing anything.
		if(isSmartMeter){
			//Checking premise char with value Y if null create char with Y value
			String premCharVal=ccbUtils.retrievePremiseCharacteristicValues((Premise)premiseID.getEntity(), (CharacteristicType)charTypeId.getEntity());
			// An existing non-empty value is left as it is, even if it is not "Y"; a new value
			// takes the current system date as its effective date.
			if(isNull(premCharVal) || premCharVal.equalsIgnoreCase(""))
				ccbUtils.addPremiseChar((Premise)premiseID.getEntity(), (CharacteristicType)charTypeId.getEntity(), getSystemDateTime().getDate(), "Y");

			
			//Checking Account char with value Y if null create char with Y value
			String acctCharVal=ccbUtils.retrieveAccountCharacteristicValues((Account)acctId.getEntity(), (CharacteristicType)charTypeId.getEntity());
			if(isNull(acctCharVal) || acctCharVal.equalsIgnoreCase(""))
				ccbUtils.addAccountChar((Account)acctId.getEntity(), (CharacteristicType)charTypeId.getEntity(), getSystemDateTime().getDate(), "Y");
			
			//Checking Meter char with value Y if null create char with Y value
			if(notNull(meterId)){
			String mtrCharVal = ccbUtils.retrieveMeterCharacteristicValues((Meter)new Meter_Id(meterId).getEntity(), (CharacteristicType) charTypeId.getEntity());
			if(isNull(mtrCharVal) || mtrCharVal.equalsIgnoreCase(""))
				ccbUtils.addMeterChar((Meter)new Meter_Id(meterId).getEntity(), (CharacteristicType) charTypeId.getEntity(), getSystemDateTime().getDate(), "Y");
			}
			
			//Checking Person char with value Y if null create char with Y value
			String personCharVal = ccbUtils.getPersonCharacteristicValue((Person)personId.getEntity(), (CharacteristicType)charTypeId.getEntity());
			if(isNull(personCharVal) || personCharVal.equalsIgnoreCase(""))
				ccbUtils.addPersonChar((Person)personId.getEntity(), (CharacteristicType)charTypeId.getEntity(), getSystemDateTime().getDate(), "Y");
			
			// Each lookup uses its own status filter and may return null or an empty string, and
			// both cases skip the step that follows.
			String spId = ccbUtils.getSPId((Account) acctId.getEntity(),spQueryCon);
			logger.info(" spID value:>>>>>>>>> "+spId);
			
			String saId = ccbUtils.getSAId((Account) acctId.getEntity(), saQueryCon);
			logger.info(" saID value:>>>>>>>>> "+saId);
			
			if(notNull(spId) && !spId.equalsIgnoreCase("")){
				//Checking Service point char with value Y if null create char with Y value
				String spCharVal = ccbUtils.getServicePointCharacteristicValue((ServicePoint)new ServicePoint_Id(spId).getEntity(), (CharacteristicType) charTypeId.getEntity());
				if(isNull(spCharVal) || spCharVal.equalsIgnoreCase(""))
					ccbUtils.addServicePointChar((ServicePoint) new ServicePoint_Id(spId).getEntity(), (CharacteristicType)charTypeId.getEntity(), getSystemDateTime().getDate(), "Y");
				
			}
			
			if(notNull(saId) && !saId.equalsIgnoreCase("")){
				//Checking Service Agreement char with value Y if null create char with Y value
				String saCharVal = ccbUtils.getServiceAgreementCharacteristicValue((ServiceAgreement)new ServiceAgreement_Id(saId).getEntity(), (CharacteristicType) charTypeId.getEntity());
				if(isNull(saCharVal) || saCharVal.equalsIgnoreCase(""))
					ccbUtils.addServiceAgrementChar((ServiceAgreement) new ServiceAgreement_Id(saId).getEntity(), charTypeId.getIdValue(), "Y", getSystemDateTime().getDate());
			}
			
		}
		
		
	}

	/**
	 * It returns the Meter Configuration Type Code.
	 * @param acctId
	 * @return
	 */

	public String getMtrConfigTypeCd(String acctId) {
		// Joins the account's service agreements through their service points and the meter
		// history to the meter configuration and the meter, and keeps only history rows with no
		// removal time, meaning meters still installed.
		String mtrTypeCd = null;
		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();
		sb.append(" SELECT MTR.MTR_ID MTR_ID, MTR.MTR_TYPE_CD MTR_TYPE_CD FROM CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG  , CI_MTR MTR WHERE ");
		sb.append(" SA.ACCT_ID = :acctId ");
		sb.append("AND SA.SA_ID = SASP.SA_ID ");
		sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");

		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		// Only the first row is read, and the query has no ORDER BY, so when several meters
		// qualify the database decides which row comes first.
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		// When no row is found, the method returns null and leaves meterId as it was.
		if (notNull(sqlResultRow)) {
			mtrTypeCd = sqlResultRow.getString("MTR_TYPE_CD");
			meterId = sqlResultRow.getString("MTR_ID");
		}
		return mtrTypeCd;
	}
	
	
	
}
