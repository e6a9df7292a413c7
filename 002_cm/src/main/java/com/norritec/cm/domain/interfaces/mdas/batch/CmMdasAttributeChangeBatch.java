/*
 * Runs a batch that copies on-change attribute records into outbound consumer and meter info
 * records. getJobWork selects every CmAttributeOnchange row whose status flag is "P" and wraps
 * each id in its own thread work unit. For each unit, the worker reads the binder type. "AMR" rows
 * get both an AMR consumer info record and an AMR meter info record, and any other type gets one
 * non-AMR consumer/meter record. Each new record gets a job id built by getBatchId from a prefix
 * and the system date-time. The source row's flag becomes "C" only when every record it needs was
 * created.
 */
package com.norritec.cm.domain.interfaces.mdas.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.interfaces.mdas.commonUtil.CmAmrCommonUtil;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrConsumerInfo;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrConsumerInfo_DTO;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrMeterInfo;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrMeterInfo_DTO;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAttributeOnchange;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAttributeOnchange_DTO;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAttributeOnchange_Id;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmNonAmrConsuMtrInfo;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmNonAmrConsuMtrInfo_DTO;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The job-level half: it builds the list of work units and names the worker class that processes
 * them.
 */
public class CmMdasAttributeChangeBatch extends CmMdasAttributeChangeBatch_Gen {
	private final static Logger logger = LoggerFactory.getLogger(CmMdasAttributeChangeBatch.class);

	public JobWork getJobWork() {

		// Only rows still flagged "P" are picked up, so a row set to "C" by the worker is not
		// selected again on a later run.
		List<CmAttributeOnchange_Id> attributeChangeList = getPendingRecordsFrmAtributeOnChangeEntity("P");
		CmAmrCommonUtil amrCommonUtil1 = new CmAmrCommonUtil();
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		if (attributeChangeList.size() > 0) {
			// Adding each pending attribute change id into a ThreadWorkUnit
			for (CmAttributeOnchange_Id id : attributeChangeList) {
				ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
				threadWorkUnit.setPrimaryId(id);
				threadWorkUnitList.add(threadWorkUnit);
			}
			logger.info("------End getJobWork() method--@version 1.0--------");
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

		} else {
			// With nothing pending, the run records an error but still returns a JobWork, built
			// from the list after CmAmrCommonUtil.setReturnOfGetJobWork has been applied to it.
			logger.info("*** There are no data in CCB CmAttributeOnchange Entity with Pending status ***");
			logger.info("------End getJobWork() method--@version 1.0--------");

			addError(MessageRepository.noDataInOnChangeEntity());
			threadWorkUnitList = amrCommonUtil1.setReturnOfGetJobWork(threadWorkUnitList);
			return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
		}

	}

	/**
	 * Builds a query over CmAttributeOnchange that filters on statusFlag equal to the given status
	 * and returns only the ids. The query sets no ordering, and an empty list comes back when no
	 * row matches.
	 */
	public List<CmAttributeOnchange_Id> getPendingRecordsFrmAtributeOnChangeEntity(String status) {

		List<CmAttributeOnchange_Id> attributeChangeList = new ArrayList<CmAttributeOnchange_Id>();

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from CmAttributeOnchange attrOnChange ");
		qryBuff.append(" where attrOnChange.statusFlag = :status ");
		Query<CmAttributeOnchange_Id> binderQry = createQuery(qryBuff.toString());
		// The status is bound as a named parameter typed by the entity's statusFlag property, not
		// pasted into the query text.
		binderQry.bindStringProperty("status", CmAttributeOnchange.properties.statusFlag, status);

		// Selecting attrOnChange.id makes each result a CmAttributeOnchange_Id instead of the
		// whole entity, which is what getJobWork stores as each unit's primary id.
		binderQry.addResult("attributeChangeId", "attrOnChange.id");

		attributeChangeList = binderQry.list();

		logger.info(new StringBuilder("*** attributeChangeList  size ***").append(attributeChangeList.size()).toString());

		return attributeChangeList;
	}

	public Class<CmMdasAttributeChangeBatchWorker> getThreadWorkerClass() {
		return CmMdasAttributeChangeBatchWorker.class;
	}

	/**
	 * Processes one CmAttributeOnchange id per unit. Each populate method builds its DTO from that
	 * row's entity and creates a new entity from it.
	 */
	public static class CmMdasAttributeChangeBatchWorker extends CmMdasAttributeChangeBatch_Gen.CmMdasAttributeChangeBatchWorker_Gen {

		public CmMdasAttributeChangeBatchWorker() {
			super();
		}

		public ThreadExecutionStrategy createExecutionStrategy() {

			// The worker hands itself to CommitEveryUnitStrategy, which the Javadoc of
			// executeWorkUnit relies on to commit, so executeWorkUnit itself never commits.
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * This is where the processing occurs for a unit. Do not commit at the end of
		 * method because the execution strategy handles it. Use the logger to output
		 * information to the log file.
		 * 
		 * @param unit the unit of work to process.
		 * @return Whether to continue processing units.
		 * 
		 */

		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			// Validate Work Unit if it is a Primary ID
			if (unit.getPrimaryId() == null) {
				// A unit without a primary id is skipped, and returning true lets the thread go on
				// to the next unit.
				return true;
			}
			// Retrieve Work Unit Primary ID
			CmAttributeOnchange_Id attributeChangeId = (CmAttributeOnchange_Id) unit.getPrimaryId();
			// The binder type is trimmed, and equalsIgnoreCase then ignores case, so " amr "
			// selects the AMR branch. Any other value, including an empty one, takes the non-AMR
			// branch.
			String binderType = attributeChangeId.getEntity().getBinderType().trim();
			CmAttributeOnchange_DTO attributeOnchange_DTO = null;

			if ("AMR".equalsIgnoreCase(binderType)) {

				// Both populate calls always run, so the meter info is attempted even when the
				// consumer info has already failed.
				boolean populatedAmrConsumerInfo = populateAmrConsumerInfo(attributeChangeId);
				logger.info(new StringBuilder(" populatedAmrConsumerInfo ***").append(populatedAmrConsumerInfo).toString());

				boolean populatedAmrMtrInfo = populateAmrMtrInfo(attributeChangeId);
				logger.info(new StringBuilder("populatedAmrMtrInfo ***").append(populatedAmrMtrInfo).toString());

				// If either insert fails, the unit is put in error so the row that was inserted is
				// rolled back; the status stays "P" and the next run selects the record again.
				if (populatedAmrConsumerInfo && populatedAmrMtrInfo) {
					// The status change is made on the DTO and written back through setDTO, which
					// is how the row's flag becomes "C".
					attributeOnchange_DTO = attributeChangeId.getEntity().getDTO();
					attributeOnchange_DTO.setStatusFlag("C");
					attributeChangeId.getEntity().setDTO(attributeOnchange_DTO);
				} else {
					return false;
				}

			} else {
				// The non-AMR branch creates a single combined consumer/meter record, so only one
				// check decides the status change.
				boolean populatedNonAmrConsuMtrInfo = populateNonAmrConsumerMtrInfo(attributeChangeId);
				logger.info(new StringBuilder(" populatedNonAmrConsuMtrInfo ***").append(populatedNonAmrConsuMtrInfo).toString());

				if (populatedNonAmrConsuMtrInfo) {
					attributeOnchange_DTO = attributeChangeId.getEntity().getDTO();
					attributeOnchange_DTO.setStatusFlag("C");
					attributeChangeId.getEntity().setDTO(attributeOnchange_DTO);
				}

			}

			// True here: a failed non-AMR record never stops the thread and is only logged by the
			// populate method.
			return true;
		}

		/**
		 * This method creates and returns a jobID.
		 */
		private StringBuffer getBatchId(String consumerType) {

			// Builds "SYNC", then the consumer type, then the day, month, year, hours, minutes and
			// seconds, appended as plain ints. There is no zero padding or separator, so with day
			// 5, month 3, hours 9, minutes 7 and seconds 2 the part after the type reads 53, the
			// year, then 972, and the id's length varies with the time.
			StringBuffer dateTime = new StringBuffer("SYNC");

			int day = this.getSystemDateTime().getDay();
			int month = this.getSystemDateTime().getMonth();
			int year = this.getSystemDateTime().getYear();
			int hours = this.getSystemDateTime().getHours();
			int min = this.getSystemDateTime().getMinutes();
			int sec = this.getSystemDateTime().getSeconds();

			dateTime.append(consumerType).append(day).append(month).append(year).append(hours).append(min).append(sec);
			return dateTime;
		}

		/**
		 * This method populates the Non Amr consumer/mtr info.
		 */
		private boolean populateNonAmrConsumerMtrInfo(CmAttributeOnchange_Id attributeChangeId) {

			CmNonAmrConsuMtrInfo nonAmrConsumerMeterInfo = null;
			boolean populated = false;
			// The prefix "NONAMR" marks this job id. The AMR methods use "AMRMTR" and "AMRCONSU",
			// so ids from the same second still differ by record kind.
			StringBuffer batchId = getBatchId("NONAMR");

			try {
				CmNonAmrConsuMtrInfo_DTO nonAmrConsuMtrInfo_DTO = new CmNonAmrConsuMtrInfo_DTO();

				// Each string field is trimmed. A null value throws NullPointerException, which
				// the catch below turns into a false return, so one missing field stops the whole
				// record from being created.
				nonAmrConsuMtrInfo_DTO.setAccessGroup(attributeChangeId.getEntity().getAccessGroup().trim());
				nonAmrConsuMtrInfo_DTO.setAccountId(attributeChangeId.getEntity().getAccount().getId().getIdValue().trim());
				nonAmrConsuMtrInfo_DTO.setBadgeNumber(attributeChangeId.getEntity().getBadgeNumber().trim());
				nonAmrConsuMtrInfo_DTO.setJobId(batchId.toString());
				nonAmrConsuMtrInfo_DTO.setCreationDateTime(attributeChangeId.getEntity().getCreationDateTime());
				nonAmrConsuMtrInfo_DTO.setEntityName(attributeChangeId.getEntity().getEntityName().trim());
				nonAmrConsuMtrInfo_DTO.setManufacturer(attributeChangeId.getEntity().getManufacturer().trim());
				// The new record holds the source row's id, which links it back to the on-change
				// row it came from.
				nonAmrConsuMtrInfo_DTO.setOnchangeId(attributeChangeId);
				nonAmrConsuMtrInfo_DTO.setSerialNumber(attributeChangeId.getEntity().getSerialNumber().trim());
				nonAmrConsuMtrInfo_DTO.setServicePointStatus(attributeChangeId.getEntity().getServicePointStatus());
				// The flag is copied from the on-change row. Since getJobWork selected only "P"
				// rows, this is normally "P".
				nonAmrConsuMtrInfo_DTO.setStatusFlag(attributeChangeId.getEntity().getStatusFlag().trim());
				// The update date-time is given the on-change row's creation date-time, not the
				// current time.
				nonAmrConsuMtrInfo_DTO.setUpdateDateTime(attributeChangeId.getEntity().getCreationDateTime());

				// newEntity creates the entity from the DTO. An exception from it or from any
				// setter above lands in the catch, so populated stays false.
				nonAmrConsumerMeterInfo = nonAmrConsuMtrInfo_DTO.newEntity();

				logger.info(new StringBuilder("Non AMR consumer meter info has been populated ***").append(nonAmrConsumerMeterInfo).toString());
				populated = true;
			} catch (Exception e) {
				logger.info("Non AMR consumer/Mtr info could not be populated ***");
				logger.info(new StringBuilder("*** ").append(e.getMessage()).toString());
				logger.info(new StringBuilder(" ***").append(e.getStackTrace()).toString());
			}

			return populated;
		}

		/**
		 * This method populates the Amr Mtr info.
		 */
		private boolean populateAmrMtrInfo(CmAttributeOnchange_Id attributeChangeId) {
			CmAmrMeterInfo amrMeterInfo = null;
			boolean populated = false;
			// Uses its own job id, so the meter record and the consumer record for the same AMR
			// row can carry different ids if the clock's seconds change between the two calls.
			StringBuffer batchId = getBatchId("AMRMTR");

			try {

				CmAmrMeterInfo_DTO amrMeterInfo_DTO = new CmAmrMeterInfo_DTO();
				amrMeterInfo_DTO.setAccountId(attributeChangeId.getEntity().getAccount().getId().getIdValue().trim());
				amrMeterInfo_DTO.setJobId(batchId.toString());
				amrMeterInfo_DTO.setBaudRate(attributeChangeId.getEntity().getBaudRate().trim());
				amrMeterInfo_DTO.setCreationDateTime(attributeChangeId.getEntity().getCreationDateTime());
				amrMeterInfo_DTO.setDivision(attributeChangeId.getEntity().getDivision().trim());
				// Date-time fields are copied as they are, without trimming, so null values here
				// don't cause the failure that a null string field does.
				amrMeterInfo_DTO.setEffectiveDateTime(attributeChangeId.getEntity().getEffectiveDateTime());
				amrMeterInfo_DTO.setExtCtRatio(attributeChangeId.getEntity().getExtCtRatio().trim());
				amrMeterInfo_DTO.setExtPtRatio(attributeChangeId.getEntity().getExtPtRatio().trim());
				amrMeterInfo_DTO.setIntCtRatio(attributeChangeId.getEntity().getIntCtRatio().trim());
				amrMeterInfo_DTO.setIntPtRatio(attributeChangeId.getEntity().getIntPtRatio().trim());
				amrMeterInfo_DTO.setManufacturer(attributeChangeId.getEntity().getManufacturer().trim());
				amrMeterInfo_DTO.setMeasurementType(attributeChangeId.getEntity().getMeasurementType().trim());
				amrMeterInfo_DTO.setModel(attributeChangeId.getEntity().getModel().trim());
				amrMeterInfo_DTO.setMtrUsageType(attributeChangeId.getEntity().getMtrUsageType().trim());
				amrMeterInfo_DTO.setOnchangeId(attributeChangeId);
				amrMeterInfo_DTO.setProtocol(attributeChangeId.getEntity().getProtocol().trim());
				amrMeterInfo_DTO.setRecordType(attributeChangeId.getEntity().getRecordType().trim());
				amrMeterInfo_DTO.setRemovalDateTime(attributeChangeId.getEntity().getRemovalDateTime());
				amrMeterInfo_DTO.setSerialNumber(attributeChangeId.getEntity().getSerialNumber().trim());
				amrMeterInfo_DTO.setServicePointId(attributeChangeId.getEntity().getServicePointId().trim());
				amrMeterInfo_DTO.setStatusFlag(attributeChangeId.getEntity().getStatusFlag().trim());
				amrMeterInfo_DTO.setUpdateDateTime(attributeChangeId.getEntity().getCreationDateTime());

				amrMeterInfo = amrMeterInfo_DTO.newEntity();
				// populated is set only after newEntity returns, so a failure in creating the
				// entity still returns false.
				populated = true;
				logger.info(new StringBuilder("AMR meter info has been populated ***").append(amrMeterInfo).toString());
			} catch (Exception e) {
				logger.info(" AMR Mtr info could not be populated ***");
				logger.info(new StringBuilder("*** ").append(e.getMessage()).toString());
				logger.info(new StringBuilder(" ***").append(e.getStackTrace()).toString());
			}
			return populated;
		}

		/**
		 * This method populates the Amr consumer info.
		 */
		public boolean populateAmrConsumerInfo(CmAttributeOnchange_Id attributeChangeId) {
			CmAmrConsumerInfo amrConsumerInfo = null;
			boolean populated = false;
			// The consumer record uses the prefix "AMRCONSU". This method is public, unlike the
			// other two populate methods.
			StringBuffer batchId = getBatchId("AMRCONSU");

			try {
				CmAmrConsumerInfo_DTO amrConsumerInfo_DTO = new CmAmrConsumerInfo_DTO();

				amrConsumerInfo_DTO.setAccessGroup(attributeChangeId.getEntity().getAccessGroup().trim());
				amrConsumerInfo_DTO.setAccountId(attributeChangeId.getEntity().getAccount().getId().getIdValue().trim());
				amrConsumerInfo_DTO.setAddress1(attributeChangeId.getEntity().getAddress1().trim());
				amrConsumerInfo_DTO.setJobId(batchId.toString());
				amrConsumerInfo_DTO.setCity(attributeChangeId.getEntity().getCity().trim());
				// Numeric and date fields such as load, demand, installation constant and start
				// date are copied without trimming, while every string field is trimmed.
				amrConsumerInfo_DTO.setConnectioLoad(attributeChangeId.getEntity().getConnectioLoad());
				amrConsumerInfo_DTO.setConnLoadUnit(attributeChangeId.getEntity().getConnLoadUnit().trim());
				amrConsumerInfo_DTO.setContractDemand(attributeChangeId.getEntity().getContractDemand());
				amrConsumerInfo_DTO.setContrDemandUnit(attributeChangeId.getEntity().getContrDemandUnit().trim());
				amrConsumerInfo_DTO.setCreationDateTime(attributeChangeId.getEntity().getCreationDateTime());
				amrConsumerInfo_DTO.setCustomerClass(attributeChangeId.getEntity().getCustomerClass().trim());
				amrConsumerInfo_DTO.setDivision(attributeChangeId.getEntity().getDivision().trim());
				amrConsumerInfo_DTO.setEntityName(attributeChangeId.getEntity().getEntityName().trim());
				amrConsumerInfo_DTO.setInstallationConstant(attributeChangeId.getEntity().getInstallationConstant());
				amrConsumerInfo_DTO.setManufacturer(attributeChangeId.getEntity().getManufacturer().trim());
				amrConsumerInfo_DTO.setOnchangeId(attributeChangeId);
				amrConsumerInfo_DTO.setOrgType(attributeChangeId.getEntity().getOrgType().trim());
				amrConsumerInfo_DTO.setPhone(attributeChangeId.getEntity().getPhone().trim());
				amrConsumerInfo_DTO.setPostal(attributeChangeId.getEntity().getPostal().trim());
				amrConsumerInfo_DTO.setRecordType(attributeChangeId.getEntity().getRecordType().trim());
				amrConsumerInfo_DTO.setSanctionLoad(attributeChangeId.getEntity().getSanctionLoad());
				amrConsumerInfo_DTO.setSanLoadUnit(attributeChangeId.getEntity().getSanLoadUnit().trim());
				amrConsumerInfo_DTO.setSerialNumber(attributeChangeId.getEntity().getSerialNumber().trim());
				amrConsumerInfo_DTO.setServicePointId(attributeChangeId.getEntity().getServicePointId().trim());
				amrConsumerInfo_DTO.setServicePointStatus(attributeChangeId.getEntity().getServicePointStatus());
				amrConsumerInfo_DTO.setStartDate(attributeChangeId.getEntity().getStartDate());
				// This status flag is always set to "P", while the meter and non-AMR methods copy
				// the on-change row's flag.
				amrConsumerInfo_DTO.setStatusFlag("P");
				amrConsumerInfo_DTO.setSupplyType(attributeChangeId.getEntity().getSupplyType().trim());
				amrConsumerInfo_DTO.setTodStatus(attributeChangeId.getEntity().getTodStatus().trim());
				amrConsumerInfo_DTO.setUpdateDateTime(attributeChangeId.getEntity().getCreationDateTime());
				amrConsumerInfo_DTO.setVoltageLevel(attributeChangeId.getEntity().getVoltageLevel().trim());

				amrConsumerInfo = amrConsumerInfo_DTO.newEntity();
				// As in the other populate methods, true is returned only when every setter and
				// newEntity finished without throwing.
				populated = true;
				logger.info(new StringBuilder(" AMR consumer info has been populated ***").append(amrConsumerInfo).toString());

			} catch (Exception e) {
				logger.info(" AMR consumer info could not be populated ***");
				logger.info(new StringBuilder("*** ").append(e.getMessage()).toString());
				logger.info(new StringBuilder(" ***").append(e.getStackTrace()).toString());
			}
			return populated;
		}

	}
}
