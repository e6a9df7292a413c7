/*
 * Stops service records for the service point of a disconnection field activity. invoke starts
 * from the activity passed to setFieldActivity and takes the first service agreement (SA) linked
 * to the point. It finds the point's meter configuration and a source SC read, stamps that read on
 * the point's CI_SA_SP rows, and stops the SA unless it is an active utility SA. It then writes
 * the completion date (the upload work date time, else the system time) as the point's abolish
 * date, the SA end date and the link stop time. Once the activity is completed, it stops the
 * account's deposit SA. getMeterConfigId also leaves the matched history row in spMtrHist.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmStopUtilitySaDuringDisconnection_Impl extends CmStopUtilitySaDuringDisconnection_Gen
		implements FieldActivityTypeFaCompletionAlgorithmSpot {

	/**
	 * Used only to look up the deposit SA of the account, by account id.
	 */
	private CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Must be set through setFieldActivity before invoke, which reads its service point, id and
	 * status.
	 */
	FieldActivity fieldActivity;
	String acctId;

	ServicePoint servicePoint;
	ServiceAgreement serviceAgreement;
	private ServiceAgreement depositSA;
	/**
	 * Filled as a side effect of getMeterConfigId from its first result row; stays null when the
	 * point has no meter history.
	 */
	ServicePointMeterHistory spMtrHist = null;

	String readDttm = null;
	Logger logger = LoggerFactory.getLogger(CmStopUtilitySaDuringDisconnection_Impl.class);

	public void setFieldActivity(FieldActivity activity) {
		this.fieldActivity = activity;
	}

	@Override
	public void invoke() {
		servicePoint = fieldActivity.getServicePoint();
		logger.info("Serive Point >>>>>> " + servicePoint.getId().getIdValue());

		Query<ServiceAgreementServicePoint> saspQry = createQuery(
				"from ServiceAgreementServicePoint sasp where sasp.servicePoint=:servicepoint");
		saspQry.bindEntity("servicepoint", servicePoint);
		List<ServiceAgreementServicePoint> saspList = saspQry.list();
		saspList.size();
		boolean SaActivation = false;

		// an active utility SA is left running; any other SA is stopped below
		ServiceAgreementServicePoint sasp = saspQry.firstRow();
		// The point must have at least one SA link, because sasp is used without a check; with
		// several links, which SA is taken depends on the unordered query's first row.
		ServiceAgreement sa = sasp.getServiceAgreement();
		logger.info("Sa from service point >>>> " + sa);
		// The service type id is compared case-insensitively with the utility SA service type
		// parameter, and the SA must also be active; an active SA of another service type is still
		// stopped.
		if (sa.getServiceAgreementType().getServiceType().getId().getIdValue()
				.equalsIgnoreCase(getUtilitySAServiceType())
				&& saspQry.firstRow().getServiceAgreement().getStatus().isActive()) {
			SaActivation = true;
		}

		// Get meter_configuration_id
		MeterConfiguration_Id mtrConfigId = getMeterConfigId(servicePoint);
		logger.info("Meter Config Id >>>> " + mtrConfigId);

		logger.info("SP MTR HIST ID >>>>>> " + spMtrHist);

		String meterReadId = null;
		// Without a meter configuration or an SC read, no CI_SA_SP row is stamped here, and only
		// the later stop date time reaches sa's link.
		if (notNull(mtrConfigId)) {
			logger.info("meter config id not null ");
			// get meter read id
			MeterRead meterRead = getMeterReadId(mtrConfigId);
			if (notNull(meterRead)) {
				meterReadId = meterRead.getId().getIdValue();

				// Writes the read's date and time as STOP_DTTM on every CI_SA_SP row of this service
				// point. For sa's row, the completion date and time written further
				// down replaces that value.
				updateSASpMrId(meterReadId, servicePoint.getId(), meterRead.getReadDateTime());
			}
		}

		if (!SaActivation) {

			logger.info("Updating sa satau ");

			ServiceAgreement_DTO sadto = sa.getDTO();

			// This system-date end date is replaced below by the completion date, so only the
			// STOPPED status depends on this branch.
			sadto.setEndDate(getSystemDateTime().getDate());
			sadto.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
			sadto.getEntity().setDTO(sadto);

		}
		logger.info("Stoped Service Agreement >>>>>>>>>");

		// Stop service agreement service point on completion date

		Query<DateTime> faQuery = createQuery(
				" from FieldActivity fieldActivity, FieldActivityUpload faUpload  where fieldActivity.id=faUpload.id  and fieldActivity.id=:fieldActivityId");
		// Without an upload row the system date and time is used, as for the SA end date above.
		DateTime faCompletionDate = getSystemDateTime();
		faQuery.bindId("fieldActivityId", fieldActivity.getId());
		faQuery.addResult("workDttm", "faUpload.workDateTime");

		// When an upload row exists, firstRow yields its workDttm result, which replaces the
		// system date time default.
		if (faQuery.listSize() > 0) {

			faCompletionDate = faQuery.firstRow();
		}
		// Only the day is kept for the abolish and end dates; the SA link stop below keeps the
		// full date time.
		com.norritec.base.api.datatypes.Date stagdate = faCompletionDate.getDate();

		// Service point abolish date =
		// completion start/end date
		logger.info("Update abolish date of Service point >>>>>>>>>");
		ServicePoint_DTO setDto = servicePoint.getDTO();
		setDto.setAbolishedDate(stagdate);

		servicePoint.setDTO(setDto);

		logger.info("Updated abolish date of Service point >>>>>>>>>");
		logger.info("Update End date of Service point >>>>>>>>>");
		// Runs in both branches, so an active utility SA that is left running still gets its end
		// date set to the completion date.
		ServiceAgreement_DTO setdto = sa.getDTO();
		setdto.setEndDate(stagdate);

		sa.setDTO(setdto);
		logger.info("Updated End date of Service point >>>>>>>>>");

		logger.info("Update Stop Date of serviceagreementServicepoint >>>>>>>>>");

		String spId = servicePoint.getId().getIdValue();

		logger.info("servicePointId-----********" + spId);

		// The link that gave sa, the SA ended above (getSASPId takes any link of the service point).
		String saspid = sasp.getId().getIdValue().trim();

		logger.info("serviceagreementsevicepointId-----********" + saspid);

		// The entity is loaded again from the trimmed id, and its DTO is written back so that the
		// stop date time is kept.
		ServiceAgreementServicePoint_Id saspID = new ServiceAgreementServicePoint_Id(saspid);
		ServiceAgreementServicePoint_DTO seTdto = saspID.getEntity().getDTO();

		seTdto.setStopDateTime(faCompletionDate);

		saspID.getEntity().setDTO(seTdto);
		logger.info("Updated Stop Date of serviceagreementServicepoint >>>>>>>>>");

		// get account id to find the deposit SA

		acctId = sa.getAccount().getId().getIdValue().trim();
		logger.info("******Fetched account id from sa *********" + acctId);

		// getDepositSA must return an id whose entity exists, since depositSA is used without a
		// check.
		depositSA = ccbUtils.getDepositSA(acctId).getEntity();
		logger.info("*************deposit SA is***********" + depositSA);
		ServiceAgreement_Id saId = depositSA.getId();
		logger.info("************* sa id  is***********" + saId);

		// When the activity is not completed, the deposit SA is only looked up and logged, and its
		// status and end date stay as they were.
		if (fieldActivity.getFieldActivityStatus().isCompleted()) {
			logger.info("field activity has been completed , now updating deposit sa status and its end date ");
			ServiceAgreement_DTO depsadto = depositSA.getDTO();
			depsadto.setEndDate(stagdate);
			depsadto.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
			depsadto.getEntity().setDTO(depsadto);

		}

		logger.info("Stopped deposit  Service Agreement >>>>>>>>>");

	}

	@Override
	public MeterConfiguration_Id getMeterConfigId(ServicePoint servicePoint) {

		logger.info("getting meterConfig Id  Service point id >>>>>>>>> " + servicePoint);

		// The joins keep only histories whose configuration has a meter, so a point with history
		// but no such meter returns null.
		Query mtrQuery = createQuery(
				"from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr where hist.meterConfiguration = config.id and  hist.servicePoint=:servicePoint_Id and config.meter.id=mtr.id ");
		mtrQuery.bindId("servicePoint_Id", servicePoint.getId());

		mtrQuery.addResult("configuration_Id", "config.id");
		mtrQuery.addResult("meter", "mtr");
		mtrQuery.addResult("spMtrHist", "hist");
		mtrQuery.addResult("removalDate", "hist.removalDateTime");

		// Only the first row under this ordering on removal date is used; it supplies both the
		// returned id and spMtrHist.
		mtrQuery.orderBy("removalDate", -1);
		MeterConfiguration_Id mtrConfigId = null;

		if (mtrQuery.listSize() > 0) {
			QueryResultRow queryResultRow = (QueryResultRow) mtrQuery.firstRow();
			mtrConfigId = (MeterConfiguration_Id) queryResultRow.get("configuration_Id");

			spMtrHist = (ServicePointMeterHistory) queryResultRow.get("spMtrHist");

		}

		logger.info("getting meterConfig Id >>>>>>>>> " + mtrConfigId);

		return mtrConfigId;
	}

	/**
	 * Only reads from meter read source SC are considered; the first row under the -1 ordering on
	 * read date is returned, or null when none exist. The local readDttm is only logged.
	 */
	private MeterRead getMeterReadId(MeterConfiguration_Id mtrConfigIdParam) {

		logger.info("getMeterReadId invoke >>>>>>>> ");

		MeterRead meterRead = null;

		String readDttm = getSystemDateTime().toString().trim();

		Query mrQuery = createQuery(
				"from MeterRead mtrRead WHERE mtrRead.meterConfiguration.id =:mtrConfigId and mtrRead.meterReadSourceId=:mrSrc");

		mrQuery.bindEntity("mrSrc", new MeterReadSource_Id("SC").getEntity());

		mrQuery.bindId("mtrConfigId", mtrConfigIdParam);

		mrQuery.addResult("meterRead", "mtrRead");
		mrQuery.addResult("readDateTime", "mtrRead.readDateTime");
		mrQuery.orderBy("readDateTime", -1);

		logger.info("mter list " + mrQuery.listSize());

		if (mrQuery.listSize() > 0) {
			
			QueryResultRow  queryResultRow = (QueryResultRow) mrQuery.firstRow();
			meterRead = (MeterRead) queryResultRow.get("meterRead");

			logger.info("Meter Read Id >>>>> " + meterRead.getId().getIdValue());

			readDttm = meterRead.getReadDateTime().toString();

			logger.info("readDttm >>>>>>>>> " + readDttm);
		}
		
		

		return meterRead;
	}

	/**
	 * Writes STOP_MR_ID and STOP_DTTM on every CI_SA_SP row of the point, not on one SA's row. It
	 * returns true only when exactly one row changed, so a point linked to two SAs yields false
	 * although both rows were written. An exception is logged and leaves count at 0, which also
	 * gives false. invoke does not use the result.
	 */
	private boolean updateSASpMrId(String stopMeterReadId, ServicePoint_Id servicePointId, DateTime readDttm) {
		logger.info("CmStopUtilitySaDuringDisconnection_Impl.updateSASpMrId()");
		int count = 0;

		PreparedStatement preparedStatement = null;
		boolean flag = false;

		// Binding is by name, so the bind calls below need not follow the order of the
		// placeholders.
		String updateMrIdQuery = "update CI_SA_SP set STOP_MR_ID=:stopMrId, STOP_DTTM=:stopDateTime where SP_ID=:spId ";

		try {
			preparedStatement = createPreparedStatement(updateMrIdQuery);

			preparedStatement.bindDateTime("stopDateTime", readDttm);
			preparedStatement.bindId("spId", servicePointId);
			preparedStatement.bindString("stopMrId", stopMeterReadId, "STOP_MR_ID");
			count = preparedStatement.executeUpdate();

			logger.info("updateSpMtrHistRemovalMrId: count: " + count);
		} catch (Exception e) {
			logger.error(e);
		}

		if (count == 1) {

			logger.info("CI_SA_SP updated with removal MR Id");
			flag = true;
		}

		return flag;
	}

	@Override
	public String getSASPId(String servicePointid) {
		// Returned unchanged when no joined row exists, so callers get an empty string instead of
		// null.
		String saspId = "";
		StringBuilder queryString = new StringBuilder();
		queryString.append(
				" select CSASP.SA_SP_ID AS SASP  from  CI_SA CSA, CI_SA_SP CSASP,CI_SP CSP ");
		queryString.append(" where  CSASP.SA_ID = CSA.SA_ID and CSASP.SP_ID=CSP.SP_ID and csp.SP_ID =:spId");

		PreparedStatement spStatusPreStmt = createPreparedStatement(queryString.toString());
		spStatusPreStmt.bindString("spId", servicePointid.trim(), "SP_ID");
		// No ordering is set, so with several SA links to the point the id returned is whichever
		// row the database gives first.
		SQLResultRow sqlResultRow = spStatusPreStmt.firstRow();

		if (notNull(sqlResultRow)) {
			saspId = sqlResultRow.getString("SASP").trim();

			logger.info(" saspId----************" + saspId);
		}
		return saspId;

	}

	@Override
	public List<Date> GetUPLOADSTAGING() {
		return null;
	}

}
