/*
 * Bills rate revision adjustments off cycle. getJobWork selects the COMPLETE adjustments of the
 * requested type that were created in the fromDate to toDate range, and queues one work unit per
 * service agreement, carrying that agreement's first adjustment ID and both dates. The worker
 * reloads the adjustment to get its agreement, account and type. It then collects from ci_ft the
 * transactions of that agreement and type in the range that have a blank bill_id, creates an
 * off-cycle bill generator in PENDING status listing them, and updates the same generator to
 * COMPLETE. Each worker keeps a list of the agreements it has billed and skips any agreement it
 * has seen before.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.api.lookup.AdjustmentCreationFlagLookup;
import com.norritec.cm.domain.rateRevision.CmRateRevisionAdjustment;
import com.norritec.cm.domain.rateRevision.CmRateRevisionAdjustment_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * This class fetches the completed rate revision adjustments of a given type
 * for a period of time and generates the Off Cycle Bills based on incoming
 * parameters.
 *
 */
public class CmCrtOffCycleBillForAdjustment extends CmCrtOffCycleBillForAdjustment_Gen {
	/**
	 * Static, so the nested Worker class logs through the same logger.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmCrtOffCycleBillForAdjustment.class);

	@SuppressWarnings("unchecked")
	public JobWork getJobWork() {
		logger.info("start of the code");
		// All three values are required parameters, and the getters in the generated base report
		// any that is missing.
		Date startDT = getParameters().getFromDate();
		Date endDT;
		endDT = endDT = getParameters().getToDate();
		// The type is trimmed before binding, so spaces around the submitted value do not prevent
		// matches.
		String adjType = getParameters().getAdjustmentType().trim();
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		// Both ends of the creation date range are inclusive, and only adjustments whose creation
		// flag is COMPLETE are taken.
		Query<CmRateRevisionAdjustment> offCycleBillAdjustmentQuery = this.createQuery(
				" from CmRateRevisionAdjustment rateRevisionAdjustment  " + "where "
						+ "rateRevisionAdjustment.adjustmentType =:adjTypeFg  "
						+ "and rateRevisionAdjustment.adjustmentCreationDate >=:adjustmentStartDate  "
						+ "and rateRevisionAdjustment.adjustmentCreationDate <= :adjustmentEndDate  "
						+ "and rateRevisionAdjustment.adjustmentCreationFlag = :adjustmentCreationFlag ");
		offCycleBillAdjustmentQuery.bindDate("adjustmentStartDate", startDT);
		offCycleBillAdjustmentQuery.bindDate("adjustmentEndDate", endDT);
		offCycleBillAdjustmentQuery.bindStringProperty("adjTypeFg",
				CmRateRevisionAdjustment.properties.adjustmentType, adjType);
		offCycleBillAdjustmentQuery.bindLookup("adjustmentCreationFlag",
				AdjustmentCreationFlagLookup.constants.COMPLETE);
		List<CmRateRevisionAdjustment> adjustmentList = offCycleBillAdjustmentQuery.list();
		logger.info(new StringBuilder().append("total list fetched").append(adjustmentList.size()).toString());
		logger.info(new StringBuilder().append("complete query is ").append(offCycleBillAdjustmentQuery).toString());
		// Tracks the agreements already queued. For example, with adjustments A1 then A2 on the
		// same agreement, only A1 becomes a unit, and A2 is skipped by the contains check.
		List<ServiceAgreement> queuedSaList = new ArrayList<ServiceAgreement>();
		for (CmRateRevisionAdjustment adjustment : adjustmentList) {
			// one unit per service agreement, so a single thread bills each agreement
			ServiceAgreement adjustmentSa = adjustment.getServiceAgreement();
			if (queuedSaList.contains(adjustmentSa)) {
				continue;
			}
			queuedSaList.add(adjustmentSa);
			// to pass the worker the entity we need to extract the ID..
			ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
			// The unit's ID is the adjustment's, not the agreement's, and the worker derives the
			// agreement from it.
			threadWorkUnit.setPrimaryId(adjustment.getId());
			// the date range is passed on to the worker
			threadWorkUnit.addSupplementalData(1, startDT);
			// Keys 1 and 2 hold the from and to dates, and executeWorkUnit reads them back under
			// the same keys.
			threadWorkUnit.addSupplementalData(2, endDT);
			threadWorkUnitList.add(threadWorkUnit);
			threadWorkUnit = null;
			adjustment = null;
		}
		logger.info("Ending in getJobWork() method");
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	public static class Worker extends CmCrtOffCycleBillForAdjustmentWorker_Gen {
		public Worker() {
		}

		public ThreadExecutionStrategy createExecutionStrategy() {
			// Commit-every-unit strategy, so each agreement's generator creation and completion
			// belong to a single unit of work.
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * These fields are overwritten for every unit. salist, however, keeps growing across all
		 * units that this worker instance runs.
		 */
		Account acctId = null;
		ServiceAgreement ajdSa = null;
		String adjusmenttype = null;
		String offycleId = null;
		List<ServiceAgreement> salist = new ArrayList<>();

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("start of execute methode>>");
			// The adjustment entity is reloaded from the ID set in getJobWork, and its agreement,
			// account and trimmed type drive the billing.
			CmRateRevisionAdjustment_Id raterow = (CmRateRevisionAdjustment_Id) unit.getPrimaryId();
			Date startDt = (Date) unit.getSupplementallData(1);
			Date entDt = (Date) unit.getSupplementallData(2);
			logger.info(new StringBuilder().append("from date").append(startDt).append(" to date").append(entDt)
					.toString());
			ajdSa = raterow.getEntity().getServiceAgreement();
			acctId = raterow.getEntity().getAccount();
			adjusmenttype = raterow.getEntity().getAdjustmentType().trim();
			// An agreement already billed by this worker is skipped, and the unit still reports
			// success.
			if (!salist.contains(ajdSa)) {
				// Creation has to come first, because completion needs the generator ID that
				// creation returns.
				this.offycleId = generateOffCycleBill(acctId.getId(),
						getAdjustmentIdList(ajdSa, startDt, entDt, adjusmenttype));
				completeOffCycleBill(offycleId, acctId.getId().getIdValue());
				salist.add(ajdSa);
			}
			return true;
		}

		@SuppressWarnings("unused")
		private List<Adjustment_Id> getAdjustmentIdList(ServiceAgreement ajdSaFlag, Date fromDTT, Date toDatte,
				String adjTtpe) {
			List<Adjustment_Id> adjustment_Id = new ArrayList<>();
			// Takes sibling_id from ci_ft rows whose parent_id equals the adjustment type, on this
			// agreement, with bill_id a single space. The dates are widened to whole days, so
			// fromDate D1 and toDate D2 cover D1 00:00:00 through D2 23:59:59.
			PreparedStatement preparedStatement = this.createPreparedStatement(" select sibling_id from ci_ft where "
					+ "parent_id=:adtype " + " and sa_id =:saidVal " + "and bill_id = ' '  "
					+ "and cre_dttm >=:fromDt and cre_dttm <=:toDate ");
			preparedStatement.bindString("adtype", adjTtpe, "PARENT_ID");
			preparedStatement.bindId("saidVal", (StringId) ajdSaFlag.getId());
			preparedStatement.bindDateTime("fromDt", new DateTime(fromDTT, new Time(0, 0, 0)));
			preparedStatement.bindDateTime("toDate", new DateTime(toDatte, new Time(23, 59, 59)));
			logger.info(new StringBuilder().append("final adjustment list query").append(preparedStatement).toString());
			logger.info(new StringBuilder().append("total number adjument fetched is ")
					.append(preparedStatement.list().size()).toString());
			List<SQLResultRow> adjList = preparedStatement.list();
			for (SQLResultRow row : adjList) {
				// Each sibling_id is trimmed into an Adjustment_Id. With no matching rows the list
				// is empty, and the request built below then has an adjustmentInfo element with no
				// entries.
				adjustment_Id.add(new Adjustment_Id(row.get("SIBLING_ID").toString().trim()));
				logger.info(
						new StringBuilder().append("adjustment_Id>>>> ").append(row.get("SIBLING_ID").toString().trim()).toString());
			}
			logger.info(new StringBuilder().append("adjustment_Ids size ").append(adjustment_Id.size()).toString());
			return adjustment_Id;
		}

		private String generateOffCycleBill(Account_Id accountId, List<Adjustment_Id> adjIds) {
			// create request for off cycle bill based on given criteria
			Document offCycleBillDocReq = DocumentHelper.createDocument();
			Document offCycleBillDocRes = DocumentHelper.createDocument();
			Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
			reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			reqRoot.addElement("accountId").addText(accountId.getIdValue());
			reqRoot.addElement("boStatus").addText("PENDING");
			reqRoot.addElement("statusDateTime").addText(this.getSystemDateTime().toString());
			Element saInfo = reqRoot.addElement("adjustmentInfo");
			// adding adjustment list
			for (Adjustment_Id adjId : adjIds) {
				logger.info(new StringBuilder().append("adjustmentId ").append(adjId.getIdValue()).toString());
				Element saList = saInfo.addElement("adjustmentList");
				saList.addElement("adjustmentId").addText(adjId.getIdValue());
			}
			// adding generate info
			Element generateInfo = reqRoot.addElement("generateInfo");
			generateInfo.addElement("cutoffDate").addText(this.getSystemDateTime().getDate().toString());
			generateInfo.addElement("accountingDate").addText(this.getSystemDateTime().getDate().toString());
			// allowEstimate is sent as false and billingOption as true, each written as the string
			// form of the Bool value.
			generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());// false
			generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
			generateInfo.addElement("billDate").addText(this.getSystemDateTime().getDate().toString());
			logger.info(offCycleBillDocReq.asXML().toString());
			// create off cycle bill with above request
			offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
			Element updaterequestRoot = offCycleBillDocRes.getRootElement();
			String offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
			logger.info(new StringBuilder().append("offycle bill id ").append(offCycleGeneratorId).toString());
			return offCycleGeneratorId;
		}

		private void completeOffCycleBill(String offCycleGeneratorId, String account) {
			// create request for completeoff cycle bill based on generator id
			Document completeOffCycBillreq = DocumentHelper.createDocument();
			@SuppressWarnings("unused")
			Document completeOffCycBillres = DocumentHelper.createDocument();
			// The update identifies the generator by its ID and moves its status to COMPLETE. The
			// response document is not read.
			Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
			updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("accountId").addText(account);
			updateRequestRoot.addElement("boStatus").addText("COMPLETE");
			updateRequestRoot.addElement("statusDateTime").addText(this.getSystemDateTime().toString());
			completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
			logger.info(new StringBuilder().append("offcycle bill completed").toString());
		}

	}
}
