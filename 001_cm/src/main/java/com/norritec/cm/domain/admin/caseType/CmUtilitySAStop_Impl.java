/*
 * Stops the utility service agreement of the case's account when the case enters a status. invoke
 * finds that SA, the account's active service point, the meter configuration installed there and
 * that configuration's newest read. It then sets the SA's end date to today and its status to
 * STOPPED, and closes each of the SA's service point links at the newest read's timestamp and read
 * id. getLatestReadDateTime passes the read id back through the latMtrReadId field, so it must run
 * before the link loop. setCase must be called before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmUtilitySAStop_Impl extends
		com.norritec.cm.domain.admin.caseType.CmUtilitySAStop_Gen implements
		EnterStatusAlgorithmSpot {
	/**
	 * Set by setCase and read at the start of invoke, so the case must be supplied before invoke
	 * runs.
	 */
	ToDoCase todoCase = null;
	Account_Id accountId = null;
	Logger logger = LoggerFactory.getLogger(CmUtilitySAStop_Impl.class);
	CCBUtils ccbUtils=new CCBUtils();
	/**
	 * Written as a side effect of getLatestReadDateTime and copied into every link by invoke's
	 * loop; it stays null when no read is found.
	 */
	MeterRead_Id latMtrReadId  = null;
	
	@Override
	public String getNextCaseStatus() {
		// This algorithm supplies no next status; the two getters below likewise return null.
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase newCase) {
		this.todoCase=newCase;		
	}

	/**
	 * The original status is ignored; invoke works only from the case's account.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus originalCaseStatus) {
		
	}

	@Override
	public void invoke() {
		logger.info(">>>>>>>>>>>> Inside CmUtilitySAStop_Impl V2 >>>>>>>>>>>>>>>>>>");
		accountId=todoCase.getAccountId();
		logger.info(new StringBuilder(
				">>>>>>>>>>>> Account ID is >>>>>>>>>>>>>>>>>>").append(accountId.getIdValue().trim()).toString());
		ServiceAgreement utilitySa = ccbUtils.getUtilitySA(accountId);
		logger.info(new StringBuilder(
				">>>>>>>>>>>> UtilitySA ID is >>>>>>>>>>>>>>>>>>").append(notNull(utilitySa) ? utilitySa.getId().getIdValue().trim() : null).toString());
		// Extra filter appended to the service point lookup in CCBUtils. It keeps rows whose SA
		// status flag is one of the four listed and whose SP status flag is C or R, through the
		// aliases CSA and CSP, which the helper's query must define.
		String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R')";
		String spId = ccbUtils.getSPId(accountId.getIdValue().trim(), queryCondition);
		ServicePoint_Id servicePointId = new ServicePoint_Id(spId);
		logger.info(new StringBuilder(
				">>>>>>>>>>>> SP ID is >>>>>>>>>>>>>>>>>>").append(spId.trim()).toString());
		// An empty string comes back, not null, when the point has no installed meter; that empty
		// id then matches no reads, so latReadDttm ends up null.
		String mtrConfigId = getMeterConfigurationDetail(spId);
		logger.info(new StringBuilder(
				">>>>>>>>>>>> MeterConfig ID is >>>>>>>>>>>>>>>>>>").append(mtrConfigId.trim()).toString());
		// Must run before the link loop because it also fills latMtrReadId, which the loop copies
		// into each link.
		DateTime latReadDttm=getLatestReadDateTime(mtrConfigId);
		logger.info(new StringBuilder(
				">>>>>>>>>>>> latReadDttm is >>>>>>>>>>>>>>>>>>").append(latReadDttm).toString());
		
		
		if(notNull(utilitySa)){
		// The links close at the latest read, so without one the stop is refused.
		if(isNull(latReadDttm)){
			addError(MessageRepository.meterReadFaRequired("MeterRead"));
		}
		ServiceAgreement_DTO utilitySaDto = utilitySa.getDTO();
		// The end date is the system date, while the links below stop at the read's timestamp,
		// which can be earlier.
		utilitySaDto.setEndDate(getSystemDateTime().getDate());
		utilitySaDto.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
		// Writing the DTO back is what applies the new end date and status to the entity.
		utilitySa.setDTO(utilitySaDto);
		logger.info(new StringBuilder(
				">>>>>>>>>>>> UtilitySA Status is Updated to Stopped >>>>>>>>>>>>>>>>>>").append(utilitySa.getId().getIdValue().trim()).toString());
		
		
		
		    // Every service point link on the SA gets the same stop time and read, not just the
		    // link to the point found above.
		    Set<ServiceAgreementServicePoint> saspSet=utilitySa.getServicePoints().asSet(); 
			Iterator<ServiceAgreementServicePoint> saspItr= saspSet.iterator();
			while(saspItr.hasNext()){
			
			ServiceAgreementServicePoint saSp= saspItr.next();
			logger.info(new StringBuilder(
					">>>>>>>>>>>> SASP is >>>>>>>>>>>>>>>>>>").append(saSp.getId().getIdValue().trim()).toString());
			
			ServiceAgreementServicePoint_DTO saSpDto =saSp.getDTO();
			
			saSpDto.setStopDateTime(latReadDttm); 
			saSpDto.setStopMeterReadId(latMtrReadId);
			saSp.setDTO(saSpDto);		
			logger.info(new StringBuilder(
					">>>>>>>>>>>> SASP is Updated to Stopped >>>>>>>>>>>>>>>>>>").append(saSp.getId().getIdValue().trim()).toString());
					
		}
	}
		logger.info(">>>>>>>>>>>> Exiting CmUtilitySAStop_Impl  >>>>>>>>>>>>>>>>>>");
	}

	
	/**
	 * Looks up the meter configuration currently installed at the service point, meaning a history
	 * row with no removal time. Only the first matching row is used, and an empty string is
	 * returned when none exists.
	 */
	private String getMeterConfigurationDetail(String servicePointId) {
		logger.info(">>>>>>>>>>>> Inside getMeterConfigurationDetail  >>>>>>>>>>>>>>>>>>");
		Query mtrQuery = createQuery("from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr where hist.meterConfiguration = config.id and  hist.servicePoint=:servicePoint_Id and hist.removalDateTime is  null and config.meter.id=mtr.id ");
		mtrQuery.bindId("servicePoint_Id", new ServicePoint_Id(servicePointId));
		mtrQuery.addResult("configuration_Id", "config.id");
		mtrQuery.addResult("meter", "mtr");
		MeterConfiguration_Id mtrConfigId = null;
		String meterConfigId = "";
		String mtrConfigType = null;
		
		if (mtrQuery.listSize() > 0) {
			QueryResultRow queryResultRow = (QueryResultRow) mtrQuery.firstRow();
			mtrConfigId = (MeterConfiguration_Id) queryResultRow.get("configuration_Id");
			meterConfigId = mtrConfigId.getIdValue().trim();
			mtrConfigType = mtrConfigId.getEntity()
					.getMeterConfigurationType().getId().getIdValue().trim();
		}
		logger.info(">>>>>>>>>>>> Exiting getMeterConfigurationDetail  >>>>>>>>>>>>>>>>>>");
	return meterConfigId;
	}

	
	/**
	 * Finds the newest read for the configuration by ordering on READ_DTTM descending and taking
	 * the first row. For reads at 09:00 and 14:00 on one day, the 14:00 row wins and its MR_ID is
	 * stored in latMtrReadId. With no reads, the field is left unchanged and null is returned.
	 */
	private DateTime getLatestReadDateTime(String mtrConfigId) {
		logger.info(">>>>>>>>>>>> Inside getLatestReadDateTime  >>>>>>>>>>>>>>>>>>");
		PreparedStatement preparedStatement = null;
		DateTime latReadDttm = null;
		String mrId = "";
		    preparedStatement = createPreparedStatement("SELECT READ_DTTM,MR_ID FROM CI_MR WHERE MTR_CONFIG_ID = :mtrConfigId ORDER BY READ_DTTM DESC");
		    preparedStatement.bindString("mtrConfigId", mtrConfigId, "MTR_CONFIG_ID");
		   
		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow row = preparedStatement.firstRow();
			latReadDttm=row.getDateTime("READ_DTTM");
			logger.info(new StringBuilder(
					">>>>>>>>>>>> Latest Meter Read DateTime is >>>>>>>>>>>>>>>>>>").append(latReadDttm.toString()).toString());
			mrId = row.getString("MR_ID");
			latMtrReadId = new MeterRead_Id(mrId);
			logger.info(new StringBuilder(
					">>>>>>>>>>>> Latest Meter Read ID is >>>>>>>>>>>>>>>>>>").append(mrId).toString());
		}
		logger.info(">>>>>>>>>>>> Exiting getLatestReadDateTime  >>>>>>>>>>>>>>>>>>");
	return latReadDttm;
	}

}
