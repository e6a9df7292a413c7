/*
 * Helper component for the CMRI and AMR meter-read batch jobs. It queries download headers,
 * consumed readings and both pre-staging tables, builds read-request rows, creates meter reads
 * with remarks, and stages uploaded readings into the CCB upload tables. Upload data flows in one
 * order: getPendingRecordsFrmPreUpldStgHdr supplies detail ids, populateMtrReadStageUp creates the
 * upload row, and the id it returns is the key that populateMtrReadRemarkStageUp and
 * populateRegReadingStageUp need. populateRegReadingStageUp takes its register list from
 * getRegisterDetails, and the detail row is then updated through populateUpldChildMrStageUpId and
 * populateUpldChildStatus. The component holds no per-call state, so each method depends only on
 * its arguments and the database.
 */
package com.norritec.cm.domain.cmri.upload.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.api.lookup.MeterReadUploadStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadCreator;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadCreatorData;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadCreatorData_Impl;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadCreatorRegisterReadData;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadCreatorRegisterReadData_Impl;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadCreatorRemarkData;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadCreatorRemarkData_Impl;
import com.norritec.ccb.domain.meterread.meterRead.MeterReadCreator_Impl;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_Id;
import com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl;
import com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl_DTO;
import com.norritec.cm.domain.cmri.upload.maintObj.CmCmrUpDtl_Id;
import com.norritec.cm.domain.interfaces.mdas.commonUtil.CmAmrCommonUtil;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnDtl;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr_Id;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrReqDwn;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrReqDwn_DTO;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpDtl;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpHdr;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpHdrCmAmrUpDtls;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpHdr_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * createQuery, isNull and getSystemDateTime are not declared in this class, so they come from
 * GenericBusinessComponent; every query and DTO creation below runs through that parent.
 */
public class CmCmriCommonUtil extends GenericBusinessComponent {

	/**
	 * Static logger shared by all instances. It records the start and end timestamp lines that
	 * bracket most methods here, as well as the per-record values.
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(CmAmrCommonUtil.class);

	/**
	 * Returns the ids of download headers of the given binder type whose window includes the date,
	 * with both bounds inclusive. For example, a window running from day 1 to day 10 matches a
	 * date on day 10 but not on day 11. The method returns an empty list, not null, when nothing
	 * matches, and it returns the list on both logging branches.
	 */
	public List<CmAmrDwnHdr_Id> getInitBindersFromMrDwnHdr(String binderType,
			Date date) {
		logger.info(new StringBuilder(
				"*** Start TimeStamp- getInitBindersFromMrDwnHdr() ***")
				.append(new Timestamp(System.currentTimeMillis())).toString());
		logger.info(new StringBuilder("++++++date").append(date).toString());
		List<CmAmrDwnHdr_Id> dwnHdrList = new ArrayList<CmAmrDwnHdr_Id>();
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from CmAmrDwnHdr dwnHdr ");
		// The named parameter sits on the left, so the date is compared against each header's
		// window columns rather than a column against a value.
		qryBuff.append(" where :date >= dwnHdr.windowStartDate ");
		qryBuff.append(" and :date <= dwnHdr.windowEndDate ");
		qryBuff.append(" and dwnHdr.binderType = :binderType ");
		// The query is typed on ids because the projection below keeps only the header id, not the
		// whole entity.
		Query<CmAmrDwnHdr_Id> binderQry = createQuery(qryBuff.toString());
		binderQry.bindDate("date", date);
		binderQry.bindStringProperty("binderType",
				CmAmrDwnHdr.properties.binderType, binderType);
		// Projecting dwnHdr.id makes list() return CmAmrDwnHdr_Id values. The caller must resolve
		// them with getEntity() when it needs header fields.
		binderQry.addResult("dwnHdrId", "dwnHdr.id");
		dwnHdrList = binderQry.list();
		logger.info(new StringBuilder("+++dwnHdrList.size() ").append(
				dwnHdrList.size()).toString());

		if (dwnHdrList.size() > 0) {
			logger.info(new StringBuilder(
					"*** Initialized ").append(binderType)
					.append(" binders are existing hence dwnId size is ***")
					.append(dwnHdrList.size()).toString());
			// Each id is resolved to its entity only to log the bill cycle, so the loop loads
			// every matched header once.
			for (CmAmrDwnHdr_Id dwnId : dwnHdrList) {
				logger.info(new StringBuilder("*** DownLoadId ***").append(
						dwnId.getIdValue()).toString());
				logger.info(new StringBuilder("*** BInderCode ***").append(
						dwnId.getEntity().getBillCycle())
						.toString());
			}
		} else {
			logger.info(new StringBuilder("*** There are no ").append(
					binderType).append("initialized binders existing ***")
					.toString());
			logger.info(new StringBuilder("*** Binder type is ").append(
					binderType).toString());
			logger.info(new StringBuilder("*** No Initialized ").append(
					binderType).append(
					" binders are existing hence dwnId size is ***").append(
							dwnHdrList.size()).toString());
		}
		logger.info(new StringBuilder(
				"*** End TimeStamp- getInitBindersFromMrDwnHdr() ***")
				.append(new Timestamp(System.currentTimeMillis())).toString());
		return dwnHdrList;
	}

	/**
	 * Collects the meter configuration ids of bill-usable meter reads whose read time falls
	 * inclusively between the two DateTimes and whose source is one of the three literal sources
	 * below. The query has no distinct, so a configuration with several reads in the range appears
	 * once per read. An empty result returns an empty list.
	 */
	public List<String> getConsumedReadingsInAmr(
			DateTime firstDayOfbinderInitDate, DateTime date) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- getConsumedReadings() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from MeterRead mr ");
		qryBuff.append(" where mr.readDateTime >=:firstDayOfbinderInitDate ");
		qryBuff.append(" and mr.readDateTime <=:date ");
		// The three source ids are bound separately, so adding a source means extending both this
		// IN list and the bindings below.
		qryBuff
				.append(" and mr.meterReadSourceId in (:meterReadSource1,:meterReadSource2,:meterReadSource3) ");
		qryBuff.append(" and mr.canUseOnBill =:useOnBIll");

		Query<MeterConfiguration_Id> consumedQry = createQuery(qryBuff
				.toString());
		consumedQry.bindDateTime("firstDayOfbinderInitDate",
				firstDayOfbinderInitDate);
		consumedQry.bindDateTime("date", date);
		consumedQry.bindId("meterReadSource1", new MeterReadSource_Id("AMR"
				.trim()));
		consumedQry.bindId("meterReadSource2", new MeterReadSource_Id(
				"AMR-CMRI".trim()));
		consumedQry.bindId("meterReadSource3", new MeterReadSource_Id("MANUAL"
				.trim()));
		// Only reads flagged usable on bill count as consumed. A read with the flag false in the
		// range is ignored, and its configuration is treated as not consumed.
		consumedQry.bindBoolean("useOnBIll", Bool.TRUE);
		// Only the configuration id is projected, which is why the list below is typed on
		// MeterConfiguration_Id even though the query reads MeterRead.
		consumedQry.addResult("meteConfigId", "mr.meterConfiguration.id");

		List<MeterConfiguration_Id> consumedConfigIdList = new ArrayList<MeterConfiguration_Id>();
		List<String> mtrconfigIdList = new ArrayList<String>();
		consumedConfigIdList = consumedQry.list();
		if (consumedConfigIdList.size() > 0) {
			logger.info("*** consumedConfigIdList size ");
			logger.info(new StringBuilder("***").append(
					consumedConfigIdList.size()).toString());
			logger.info("*** Consumed Config_d's are as below ***");
			// Ids are trimmed before being added, so callers compare plain strings without
			// surrounding whitespace.
			for (MeterConfiguration_Id configId : consumedConfigIdList) {
				logger.info(new StringBuilder("*** ConsumedConfigId ").append(
						configId.getIdValue().trim()).toString());
				mtrconfigIdList.add(configId.getIdValue().trim());
			}
		} else {
			logger
					.info("*** There are no consumed readings between ");
			logger.info(new StringBuilder("***").append(
					firstDayOfbinderInitDate).toString());
			logger.info(new StringBuilder("*** and ").append(date).toString());
			logger.info("*** Where MR source is AMR or CMRI ");
		}
		logger
				.info(new StringBuilder(
						"*** End TimeStamp- getConsumedReadings() ***").append(
						new Timestamp(System.currentTimeMillis())).toString());
		return mtrconfigIdList;
	}

	/**
	 * Same consumed-reading search as getConsumedReadingsInAmr, except that the first source comes
	 * from the caller and only MANUAL is fixed. meterReadSource must not be null, because trim()
	 * is called on it while binding. As before, an id repeats once per matching read.
	 */
	public List<String> getConsumedReadingsInCmri(
			DateTime firstDayOfbinderInitDate, DateTime date,
			String meterReadSource) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- getConsumedReadings() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from MeterRead mr ");
		qryBuff.append(" where mr.readDateTime >=:firstDayOfbinderInitDate ");
		qryBuff.append(" and mr.readDateTime <=:date ");
		qryBuff
				.append(" and mr.meterReadSourceId in (:meterReadSource1,:meterReadSource2) ");
		qryBuff.append(" and mr.canUseOnBill =:useOnBIll");

		Query<MeterConfiguration_Id> consumedQry = createQuery(qryBuff
				.toString());
		consumedQry.bindDateTime("firstDayOfbinderInitDate",
				firstDayOfbinderInitDate);
		consumedQry.bindDateTime("date", date);
		// The caller's source replaces the two fixed AMR sources of the other variant; MANUAL
		// reads always count alongside it.
		consumedQry.bindId("meterReadSource1", new MeterReadSource_Id(
				meterReadSource.trim()));
		consumedQry.bindId("meterReadSource2", new MeterReadSource_Id("MANUAL"
				.trim()));
		consumedQry.bindBoolean("useOnBIll", Bool.TRUE);
		consumedQry.addResult("meteConfigId", "mr.meterConfiguration.id");

		List<MeterConfiguration_Id> consumedConfigIdList;
		consumedConfigIdList = new ArrayList<MeterConfiguration_Id>();
		List<String> mtrconfigIdList = new ArrayList<String>();
		consumedConfigIdList = consumedQry.list();
		if (consumedConfigIdList.size() > 0) {
			logger.info("*** consumedConfigIdList size ");
			logger.info(new StringBuilder("***").append(
					consumedConfigIdList.size()).toString());
			logger.info("*** Consumed Config_d's are as below ***");
			for (MeterConfiguration_Id configId : consumedConfigIdList) {
				logger.info(new StringBuilder("*** ConsumedConfigId ").append(
						configId.getIdValue().trim()).toString());
				mtrconfigIdList.add(configId.getIdValue().trim());
			}
		} else {
			logger
					.info("*** There are no consumed readings between ");
			logger.info(new StringBuilder("***").append(
					firstDayOfbinderInitDate).toString());
			logger.info(new StringBuilder("*** and ").append(date).toString());
			logger.info(new StringBuilder("*** Where MR source is ").append(
					meterReadSource).toString());
		}
		logger
				.info(new StringBuilder(
						"*** End TimeStamp- getConsumedReadings() ***").append(
						new Timestamp(System.currentTimeMillis())).toString());
		return mtrconfigIdList;
	}

	/**
	 * Returns true when at least one CCB meter-read upload row has this badge number and source
	 * and is still PENDING. Rows in any other upload status are ignored, so a badge whose earlier
	 * upload was already processed reads as not existing. The badge and source are bound as given,
	 * with no trimming.
	 */
	public boolean existingInCcbMrPreStaging(String badgeNumber, String mrSource) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- existingInCcbMrPreStaging() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		List<MeterReadUpload> mrUploadList = new ArrayList<MeterReadUpload>();
		boolean existingInCcbPreStaging = false;
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from MeterReadUpload mrUpload ");
		qryBuff.append(" where mrUpload.badgeNumber = :badgeNumber ");
		qryBuff.append(" and mrUpload.meterReadSource = :mrSource ");
		qryBuff.append(" and mrUpload.meterReadUploadStatus =:uploadStatus ");
		Query<MeterReadUpload> qry = createQuery(qryBuff.toString());
		qry.bindStringProperty("badgeNumber", MeterReadUpload.properties.badgeNumber, badgeNumber);
		qry.bindId("mrSource", new MeterReadSource_Id(mrSource));
		// The status filter ties this check to the rows created by populateMtrReadStageUp, which
		// sets the same PENDING status.
		qry.bindLookup("uploadStatus",
				MeterReadUploadStatusLookup.constants.PENDING);
		mrUploadList = qry.list();
		if (mrUploadList.size() > 0) {
			logger
					.info(new StringBuilder(
							"Meter read record existing in CCB Mr pre staging against BadgeNumber ***")
							.append(badgeNumber).toString());
			existingInCcbPreStaging = true;
		} else {
			logger
					.info(new StringBuilder(
							"Meter read record not existing in CCB Mr pre staging against BadgeNumber ***")
							.append(badgeNumber).toString());
		}
		logger
				.info(new StringBuilder(
						"*** End TimeStamp- existingInCcbMrPreStaging() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		return existingInCcbPreStaging;
	}

	/**
	 * Walks the configuration ids and returns true at the first one whose meter badge is either in
	 * badgeNbrsInUpDtlList or pending in the CCB upload staging, as answered by the supplied
	 * amrCommonUtil with binderType used as the read source. An empty id list returns false. Each
	 * id is resolved through its configuration to its meter. For ids [A, B] where A's badge is in
	 * the list, the method stops after A and returns true.
	 */
	public boolean existingInPreStagings(String binderType, CmAmrCommonUtil amrCommonUtil,
			List<String> nonConsumedConfigIdList, List<String> badgeNbrsInUpDtlList) {
		boolean existingInCmPreStaging = false;
		boolean existingInCcbPreStaging = false;
		boolean existingInPreStaging = false;
		
		for (String configId : nonConsumedConfigIdList) {
			MeterConfiguration_Id configuration_Id = new MeterConfiguration_Id(configId);
			// Badge numbers are trimmed so they match the trimmed values that
			// getBadgeNbrListFromUpDtl puts in the list.
			String badgeNumber = configuration_Id.getEntity().getMeter().getBadgeNumber().trim();
			
			// Checking whether existing in CM AMR Upload Detail
			existingInCmPreStaging = badgeNbrsInUpDtlList.contains(badgeNumber);
			
			// Checking whether existing in CCB MR pre staging
			existingInCcbPreStaging = amrCommonUtil.existingInCcbMrPreStaging(badgeNumber, binderType);

			if (existingInCmPreStaging || existingInCcbPreStaging) {
				existingInPreStaging = true;
				logger.info(new StringBuilder(
						"Meter reading of badge no ***").append(badgeNumber).toString());
				logger.info("*** is either existing in Cm pre staging or CCB pre staging ");
				break;
			}
		}
		return existingInPreStaging;
	}

	/**
	 * Like existingInPreStagings, but the result is a map that only ever holds TRUE values under
	 * the keys existingInCmPreStaging and existingInCcbPreStaging. An absent key means not found,
	 * so callers that read it with get() receive null rather than FALSE. An empty configuration
	 * list yields an empty map. The loop stops at the first badge found in either place.
	 */
	public Map<String, Boolean> existingPreStagings(String binderType, CmAmrCommonUtil amrCommonUtil,
			List<String> nonConsumedConfigIdList, List<String> badgeNbrsInUpDtlList) {
		boolean existingInCmPreStaging = false;
		boolean existingInCcbPreStaging = false;
		Map<String, Boolean> checkInStagingMap = new HashMap<String, Boolean>(2);

		for (String configId : nonConsumedConfigIdList) {
			MeterConfiguration_Id configuration_Id = new MeterConfiguration_Id(
					configId);
			// Every configuration id is resolved to its meter badge before the list checks,
			// including in the empty-list branch where the badge is not used.
			String badgeNumber = (configuration_Id
					.getEntity()).getMeter().getBadgeNumber().trim();
			// An empty upload detail list is reported as found in both places. This branch has no
			// break, so the loop still resolves every remaining configuration and re-puts the same
			// two TRUE entries; for ids [A, B, C] the result is still just the two keys.
			if (badgeNbrsInUpDtlList.size() <= 0) {
				logger
						.info("*** No badge number is existing in upload detail against downloadId ***");
				logger.info(new StringBuilder(
						"*** badgeNbrInUpDtlList.size() ***").append(
						badgeNbrsInUpDtlList.size()).toString());
				checkInStagingMap.put("existingInCmPreStaging", Boolean.TRUE);
				checkInStagingMap.put("existingInCcbPreStaging", Boolean.TRUE);
			} else {
				// Checking whether existing in CM AMR Upload Detail
				existingInCmPreStaging = badgeNbrsInUpDtlList
						.contains(badgeNumber);
				if (existingInCmPreStaging) {
					existingInCmPreStaging = true;
					logger.info(new StringBuilder("***badgeNumber ***").append(
							badgeNumber).toString());
					logger.info(new StringBuilder(
							"*** existingInCmPreStaging ***").append(
							existingInCmPreStaging).toString());
					checkInStagingMap.put("existingInCmPreStaging",
							Boolean.TRUE);
					break;
				} else {
					// Checking whether existing in CCB MR pre staging
					existingInCcbPreStaging = amrCommonUtil
							.existingInCcbMrPreStaging(badgeNumber, binderType);
					if (existingInCcbPreStaging) {
						existingInCcbPreStaging = true;
						checkInStagingMap.put("existingInCcbPreStaging",
								Boolean.TRUE);
						logger.info(new StringBuilder("***badgeNumber ***")
								.append(badgeNumber).toString());
						logger.info(new StringBuilder(
								"***existingInCcbPreStaging ***").append(
								existingInCcbPreStaging).toString());
						break;
					} else {
						logger.info(new StringBuilder("***badgeNumber ***")
								.append(badgeNumber).toString());
						logger
								.info("*** not existing in CCB MR pre stagings ***");
						// A badge found in neither place adds nothing, and the search moves to the
						// next configuration. If none match, the map stays empty.
						continue;
					}
				}
			}
		}
		return checkInStagingMap;
	}

	/**
	 * Looks up the upload headers linked to the given download header id and returns the first
	 * one's id, or null when none exists. The query has no ordering, so when several headers share
	 * a download id, which one is returned depends on the order of the query result. Callers must
	 * check for null before passing the result to getBadgeNbrListFromUpDtl.
	 */
	public CmAmrUpHdr_Id gettingPrimaryKeyOfUpldHdr(String dwnHdr_Id) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- gettingPrimaryKeyOfUpldHdr() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		CmAmrUpHdr_Id amrUpHdr_Id = null;

		List<CmAmrUpHdr_Id> amrUpldHdrIdList = new ArrayList<CmAmrUpHdr_Id>();
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from CmAmrUpHdr upldHdr ");
		qryBuff.append(" where upldHdr.dwnldId = :dwnldId ");
		Query<CmAmrUpHdr_Id> primaryKeyQry = createQuery(qryBuff.toString());
		// The plain string is wrapped into a CmAmrDwnHdr_Id so it can be bound against the dwnldId
		// reference column.
		primaryKeyQry.bindId("dwnldId", new CmAmrDwnHdr_Id(dwnHdr_Id));
		primaryKeyQry.addResult("uploadHdrId", "upldHdr.id");
		amrUpldHdrIdList = primaryKeyQry.list();
		if (amrUpldHdrIdList.size() > 0) {
			logger.info(new StringBuilder("*** amrUpldHdrIdList size ").append(
					amrUpldHdrIdList.size()).toString());
			amrUpHdr_Id = amrUpldHdrIdList.get(0);
		}
		logger
				.info(new StringBuilder(
						"*** End TimeStamp- gettingPrimaryKeyOfUpldHdr() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		return amrUpHdr_Id;
	}

	/**
	 * Resolves the upload header and returns the trimmed badge numbers of all its child detail
	 * rows. amrUpHdr_Id must be non-null and must resolve to an entity, since getEntity() is
	 * called on it directly. Order follows the iteration of the child set, and duplicates are
	 * kept. A header with no details yields an empty list, which existingPreStagings treats as
	 * found in both places.
	 */
	public List<String> getBadgeNbrListFromUpDtl(CmAmrUpHdr_Id amrUpHdr_Id) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- getBadgeNbrListFromUpDtl() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		List<String> badgeNbrInUpDtlList = new ArrayList<String>();
		CmAmrUpHdrCmAmrUpDtls amrUpHdrCmAmrUpDtls = (amrUpHdr_Id
				.getEntity()).getCmAmrUpDtls();
		Set<CmAmrUpDtl> amrUpDtlSet = amrUpHdrCmAmrUpDtls.asSet();
		Iterator<CmAmrUpDtl> dtlIterator = amrUpDtlSet.iterator();
		while (dtlIterator.hasNext()) {
			CmAmrUpDtl amrUpDtl = dtlIterator.next();
			// Trimming here keeps these values comparable with the trimmed meter badge numbers
			// used by existingInPreStagings and existingPreStagings.
			String badgeNumber = amrUpDtl.getBadgeNumber().trim();
			badgeNbrInUpDtlList.add(badgeNumber);
		}
		logger.info(new StringBuilder("*** badgeNbrInUpDtlList size ").append(
				badgeNbrInUpDtlList.size()).toString());
		logger.info(new StringBuilder(
				"*** End TimeStamp- getBadgeNbrListFromUpDtl() ***").append(
				new Timestamp(System.currentTimeMillis())).toString());
		return badgeNbrInUpDtlList;
	}

	/**
	 * Builds one CmAmrReqDwn request row from the download header (bill cycle, window, outbound
	 * message, group and pre-check ids) and one download detail (account, meter, badge,
	 * manufacturer, serial and service point). It returns true only when newEntity() yields a
	 * non-null entity. A RuntimeException during creation returns false at once. The many trim()
	 * calls run before the try, so a null header or detail field throws instead of returning
	 * false.
	 */
	public boolean populateDataInToAmrRdReq(CmAmrDwnHdr_Id dwnHdrId, 
			CmAmrDwnDtl dwnDtl, DateTime getFistDayOfBinderInitMonth,
			BigInteger batchNbr, String binderType) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- populateDataInToAmrRdReq() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		logger.info("*** In populateDataInToAmrRdReq() method ***");
		logger.info(new StringBuilder("*** dwnHdrId ***").append(dwnHdrId)
				.toString());
		logger.info(new StringBuilder("*** dwnDtl.getAccountId() ***").append(
				dwnDtl.getAccountId()).toString());
		boolean populated = false;
		// Every getEntity() call below resolves the same header id, so all header fields come from
		// one download header.
		String binderCode = dwnHdrId.getEntity().getBillCycle()
				.trim();
		Date WinStartDate = dwnHdrId.getEntity()
				.getWindowStartDate();
		Date WinEndDate = dwnHdrId.getEntity()
				.getWindowEndDate();
		String outMsgId = dwnHdrId.getEntity()
				.getOutboundMessageId().trim();
		String groupCode = dwnHdrId.getEntity().getGroupCd()
				.trim();
		logger.info(new StringBuilder("*** Binder Type is ***").append(
				dwnHdrId.getEntity().getBinderType())
				.toString());
		logger.info(new StringBuilder("*** Binder code is ***").append(
				binderCode).toString());
		logger.info(new StringBuilder("*** Outbound message Id is ***").append(
				outMsgId).toString());
		logger.info(new StringBuilder("*** Window start date is ***").append(
				WinStartDate).toString());
		logger.info(new StringBuilder("*** Window end date is ***").append(
				WinEndDate).toString());
		logger.info(new StringBuilder("*** Binder initialization date is ***")
				.append(dwnHdrId.getEntity()
						.getBinderInitDttm()).toString());
		logger.info(new StringBuilder("*** groupCode ***").append(groupCode)
				.toString());

		String acctId = dwnDtl.getAccountId().trim();
		String meterId = dwnDtl.getMeter().trim();
		String badgeNumber = dwnDtl.getBadgeNumber().trim();
		String manufacturer = dwnDtl.getManufacturer().trim();
		String serialNumber = dwnDtl.getSerialNumber().trim();
		// The division is not stored on the download detail; it is read from the account that the
		// detail's account id points to.
		Account_Id acountId = new Account_Id(acctId);
		String division = acountId.getEntity().getDivisionId()
				.getIdValue().trim();
		ServicePoint_Id spId = dwnDtl.fetchIdServicePoint().getId();
		logger.info(new StringBuilder("*** acctId ***").append(acctId)
				.toString());
		logger.info(new StringBuilder("*** meterId ***").append(meterId)
				.toString());
		logger.info(new StringBuilder("*** badgeNumber ***").append(badgeNumber)
				.toString());
		logger.info(new StringBuilder("*** manufacturer ***").append(
				manufacturer).toString());
		logger.info(new StringBuilder("*** serialNumber ***").append(
				serialNumber).toString());
		logger.info(new StringBuilder("*** spId ***").append(spId).toString());
		CmAmrReqDwn_DTO dwn_DTO = new CmAmrReqDwn_DTO();
		dwn_DTO.setDwnldId(dwnHdrId.getIdValue().trim());
		// The batch job id starts from the literal SYNC. The binder type and REQ are appended
		// below, followed by this date-time string.
		StringBuffer transctionId = new StringBuffer("SYNC");
		StringBuffer dateTime = new StringBuffer();
		// Day, month, year, hours, minutes and the batch number are concatenated with no
		// separators or padding. For example, day 1, month 12, hour 0, minute 5 and batch 7 around
		// a year Y give 1, 12, Y, 0, 5, 7 run together.
		dateTime.append(getFistDayOfBinderInitMonth.getDay()).append(
				getFistDayOfBinderInitMonth.getMonth()).append(
				getFistDayOfBinderInitMonth.getYear()).append(
				getFistDayOfBinderInitMonth.getHours()).append(
				getFistDayOfBinderInitMonth.getMinutes()).append(batchNbr);

		// Both branches build the same value. Any binder type other than AMR or CMI, in any letter
		// case, leaves the batch job id unset, while the rest of the DTO is still filled and
		// saved.
		if ("AMR".equalsIgnoreCase(binderType)) {
			dwn_DTO.setBatchJobId(transctionId.append(binderType).append("REQ")
					.append(dateTime).toString());
		} else if ("CMRI".equalsIgnoreCase(binderType)) {
			dwn_DTO.setBatchJobId(transctionId.append(binderType).append("REQ")
					.append(dateTime).toString());
		}
		dwn_DTO.setDivision(division);
		dwn_DTO.setBillCycle(binderCode);
		dwn_DTO.setWindowStartDate(WinStartDate);
		dwn_DTO.setWindowEndDate(WinEndDate);
		dwn_DTO.setAccountId(acctId);
		dwn_DTO.setServicePointId(spId);
		dwn_DTO.setMeter(meterId);
		dwn_DTO.setBadgeNumber(badgeNumber);
		dwn_DTO.setManufacturer(manufacturer);
		dwn_DTO.setSerialNumber(serialNumber);
		// The read date-time of the request is the DateTime passed in, not the system time. Only
		// the creation date-time below uses the clock.
		dwn_DTO.setReadDateTime(getFistDayOfBinderInitMonth);
		dwn_DTO.setGroupCd(groupCode);
		dwn_DTO.setOutboundMessageId(outMsgId);
		// The final-bill flag and the request status are set to the fixed literals Y and P for
		// every request built here.
		dwn_DTO.setFinalBillFlg("Y");
		dwn_DTO.setReqDwnldStatus("P");
		// binderType is stored unchanged as the AMR-or-CMRI marker, so its letter case is kept
		// even though the branch test above ignores case.
		dwn_DTO.setAmrOrCmri(binderType);
		dwn_DTO.setCreationDateTime(DateTime.getSystemDateTime());
		dwn_DTO.setPreChkID(dwnHdrId.getEntity().getPreChkID()
				.trim());
		CmAmrReqDwn reqDwn = null;
		try {
			// newEntity() persists the DTO. Its failure ends the method without writing the end
			// timestamp line.
			reqDwn = dwn_DTO.newEntity();
		} catch (RuntimeException ex) {
			logger
					.info(new StringBuilder(
							"*** Proble ocurred during populating download req object ***")
							.append(ex.getStackTrace()).toString());
			return populated;
		}
		if (!isNull(reqDwn)) {
			populated = true;
		} else {
			logger
					.info("*** Problems in populating the data in AMR request object ***");
		}

		logger
				.info(new StringBuilder(
						"*** End TimeStamp- populateDataInToAmrRdReq() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		return populated;
	}

	/**
	 * Appends one ThreadWorkUnit with a null primary id to the caller's list and returns that same
	 * list. The list must be modifiable. An empty input comes back with exactly one element, so
	 * the batch is handed a single work unit.
	 */
	public List<ThreadWorkUnit> setReturnOfGetJobWork(
			List<ThreadWorkUnit> threadWorkUnitList) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- setReturnOfGetJobWork() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		threadWorkUnit.setPrimaryId(null);
		threadWorkUnitList.add(threadWorkUnit);
		logger.info(new StringBuilder(
				"*** End TimeStamp- setReturnOfGetJobWork() ***").append(
				new Timestamp(System.currentTimeMillis())).toString());

		return threadWorkUnitList;
	}

	/**
	 * Creates a meter read through MeterReadCreator for the given configuration. The read is
	 * usable on bill, not trended, takes its source from binderType and its time from the system
	 * clock, has one zero reading per register of the badge's meter, and carries a single PL
	 * remark. It returns the trimmed new read id, or null when the creator throws a
	 * RuntimeException. Registers are looked up by badgeNbr, not from mtrConfigId, so the two
	 * arguments must refer to the same meter.
	 */
	public String populateMeterReadForAmr(MeterConfiguration_Id mtrConfigId,
			String binderType, String badgeNbr) {
		String mrId = null;
		MeterReadCreator mtrReadCreator = new MeterReadCreator_Impl();

		MeterReadCreatorData creatorData = new MeterReadCreatorData_Impl();
		creatorData.setCanUseOnBill(Bool.TRUE);
		creatorData.setIsTrended(Bool.FALSE);
		logger.info(new StringBuilder("***binderType ").append(binderType)
				.toString());
		// binderType is used directly as a meter read source id and resolved to its entity, so it
		// must be a valid source code.
		creatorData.setMeterReadSource(new MeterReadSource_Id(binderType)
				.getEntity());
		creatorData.setReadDateTime(getSystemDateTime());

		// This call runs a register query for the badge. A badge with no registers produces a read
		// with an empty register list.
		List<MeterReadCreatorRegisterReadData> regReadDataList = prepareDataForRegRead(badgeNbr);
		creatorData.setRegisterReadDataList(regReadDataList);

		List<MeterReadCreatorRemarkData> remarkDataList = prepareDataForMtrReadRemark("PL");

		creatorData.setRemarkDataList(remarkDataList);

		try {
			// addMeterRead receives the configuration entity together with the prepared data, and
			// creates the read and its registers and remark in one call.
			MeterRead meterRead = mtrReadCreator.addMeterRead(
					mtrConfigId.getEntity(), creatorData);
			mrId = meterRead.getId().getIdValue().trim();
			logger
					.info(new StringBuilder("*** Generated meterRead Id ")
							.append(meterRead.getId().getIdValue().trim())
							.toString());
			return mrId;
		} catch (RuntimeException ex) {
			logger.info(new StringBuilder("*** Error in populating  ").append(
					ex.getStackTrace()).toString());
			logger.info(new StringBuilder("*** Error in populating  ***")
					.append(ex.getMessage()).toString());
		}
		return mrId;
	}

	/**
	 * Returns a one-element list holding a remark DTO for the given reader remark code, at version
	 * 1 and eligible for processing. The read part of the remark key is the entity of
	 * MeterRead_Id.NULL, since no read exists yet when this list is prepared for MeterReadCreator.
	 */
	public List<MeterReadCreatorRemarkData> prepareDataForMtrReadRemark(
			String mtrReadREmark) {
		List<MeterReadCreatorRemarkData> remarkDataList = new ArrayList<MeterReadCreatorRemarkData>();
		MeterReadRemark_DTO meterReadRemark_DTO = new MeterReadRemark_DTO();
		MeterReaderRemark_Id readerRemark_Id = new MeterReaderRemark_Id(
				mtrReadREmark);
		MeterReadRemark_Id readRemark_Id = new MeterReadRemark_Id(
				readerRemark_Id.getEntity(),
				MeterRead_Id.NULL.getEntity());
		meterReadRemark_DTO.setId(readRemark_Id);
		meterReadRemark_DTO.setVersion(new Long(1));
		meterReadRemark_DTO.setIsEligibleForProcessing(Bool.TRUE);
		MeterReadCreatorRemarkData creatorRemarkData = new MeterReadCreatorRemarkData_Impl();
		creatorRemarkData.setMeterReadRemarkDto(meterReadRemark_DTO);
		remarkDataList.add(creatorRemarkData);
		return remarkDataList;
	}

	/**
	 * Turns each register found for the badge into one creator entry, in query order. Each entry
	 * has the register's sequence, the REGULAR read type, a zero reading, and the high-low
	 * reviewed flag false. The BigDecimal here is the ICU type imported above, not java.math. An
	 * unknown badge yields an empty list.
	 */
	public List<MeterReadCreatorRegisterReadData> prepareDataForRegRead(
			String badgeNbr) {
		List<MeterReadCreatorRegisterReadData> regReadDataList = new ArrayList<MeterReadCreatorRegisterReadData>();
		List<RegisterDetail> registerDtlList = getRegisterDetails(badgeNbr);
		BigInteger seq;
		for (RegisterDetail regDetail : registerDtlList) {
			seq = regDetail.getSequence();
			MeterReadCreatorRegisterReadData creatorRegisterReadData = new MeterReadCreatorRegisterReadData_Impl();
			creatorRegisterReadData.setIsHighLowReviewed(Bool.FALSE);
			creatorRegisterReadData.setReadSequence(seq);
			creatorRegisterReadData.setReadType(ReadTypeLookup.constants.REGULAR);
			creatorRegisterReadData.setRegisterReading(BigDecimal.ZERO);
			regReadDataList.add(creatorRegisterReadData);
		}
		return regReadDataList;
	}

	/**
	 * Creates a meter read directly from a DTO, with no registers or remarks. It uses the given
	 * configuration and source, the system time, version 1, and usable on bill. It returns the new
	 * id, or null when creation throws; the exception is logged and printed, not rethrown.
	 * populateMeterReadRemark can then attach a remark using the returned id.
	 */
	public MeterRead_Id populateMeterRead(String mtrConfigId, String mrSource) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- populateMeterRead() ***").append(
						new Timestamp(System.currentTimeMillis())).toString());
		MeterRead_Id meterReadId = null;
		MeterRead meterRead = null;
		try {
			MeterRead_DTO meterReadDto = new MeterRead_DTO();
			meterReadDto.setMeterConfigurationId(new MeterConfiguration_Id(
					mtrConfigId));
			meterReadDto.setMeterReadSourceId(new MeterReadSource_Id(mrSource));
			meterReadDto.setReadDateTime(getSystemDateTime());
			meterReadDto.setVersion(1L);
			meterReadDto.setCanUseOnBill(Bool.valueOf(true));
			logger.info(new StringBuilder("*** MtrConfigId populating ***")
					.append(meterReadDto.getMeterConfigurationId()).toString());
			meterRead = meterReadDto.newEntity();
			meterReadId = meterRead.getId();
		} catch (RuntimeException e) {
			logger.info(new StringBuilder(
					"*** Exception during populating main Meter Read obj ***")
					.append(e.getStackTrace()).toString());
			e.printStackTrace();
		}
		logger.info(new StringBuilder(
				"*** End TimeStamp- populateMeterRead() ***").append(
				new Timestamp(System.currentTimeMillis())).toString());
		return meterReadId;
	}

	/**
	 * Creates one meter read remark keyed by the reader remark code and an existing read id, at
	 * version 1 and eligible for processing. Unlike prepareDataForMtrReadRemark, the key here uses
	 * the ids rather than entities, and the read must already exist. It returns true on success
	 * and false when creation throws a RuntimeException.
	 */
	public boolean populateMeterReadRemark(MeterRead_Id meterReadId,
			String remark) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- populateMeterReadRemark() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		boolean populated = false;
		try {
			MeterReadRemark_DTO meterReadRemark_DTO = new MeterReadRemark_DTO();
			MeterReaderRemark_Id readerRemark_Id = new MeterReaderRemark_Id(
					remark);
			MeterReadRemark_Id readRemark_Id = new MeterReadRemark_Id(
					readerRemark_Id, meterReadId);
			meterReadRemark_DTO.setId(readRemark_Id);
			meterReadRemark_DTO.setVersion(new Long(1));
			meterReadRemark_DTO.setIsEligibleForProcessing(Bool.TRUE);
			meterReadRemark_DTO.newEntity();
			populated = true;
		} catch (RuntimeException ex) {
			logger
					.info(new StringBuilder(
							"*** Error in populating Meter Read Remark ***")
							.append(ex.getStackTrace()).toString());
		}
		logger
				.info(new StringBuilder(
						"*** End TimeStamp- populateMeterReadRemark() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		return populated;
	}

	/**
	 * Returns the ids of CM upload detail rows whose uploadStatus equals the given string exactly;
	 * the query reads CmCmrUpDtl rows despite the header wording in the logs. It returns an empty
	 * list when none match. These ids feed populateUpldChildStatus and
	 * populateUpldChildMrStageUpId, and their entities feed the stage-up methods.
	 */
	public List<CmCmrUpDtl_Id> getPendingRecordsFrmPreUpldStgHdr(String status) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- getPendingRecordsFrmPreUpldStgHdr() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		List<CmCmrUpDtl_Id> uploadHdrIdList = new ArrayList<CmCmrUpDtl_Id>();
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from CmCmrUpDtl upHdr ");
		qryBuff.append(" where upHdr.uploadStatus = :status ");
		Query<CmCmrUpDtl_Id> binderQry = createQuery(qryBuff.toString());
		// The status is bound as a string property, so it must match the stored code exactly. No
		// lookup constant is used here.
		binderQry.bindStringProperty("status",CmCmrUpDtl.properties.uploadStatus,status);
		binderQry.addResult("uploadId", "upHdr.id");
		uploadHdrIdList = binderQry.list();
		logger.info(new StringBuilder(
				"*** upload header Id list size ***").append(
				uploadHdrIdList.size()).toString());
		if (uploadHdrIdList.size() > 0) {
			logger.info("*** Data exist ***");
		} else {
			logger
					.info("*** There are no data in CCB upload pre staging table "
							+ "with Pending status ***");

		}
		return uploadHdrIdList;
	}

	/**
	 * Creates one PENDING CCB meter-read upload row from a CM upload detail, copying the trimmed
	 * badge, the read time and the source, with usable on bill set true. It returns the new upload
	 * id, or null when creation throws. The badge is trimmed before the try, so a null badge
	 * throws out of the method. The returned id is the key required by
	 * populateMtrReadRemarkStageUp and populateRegReadingStageUp.
	 */
	public MeterReadUpload_Id populateMtrReadStageUp(CmCmrUpDtl upDtlObj) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- populateMtrReadStageUp() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		MeterReadUpload_DTO meterReadUpload_DTO = new MeterReadUpload_DTO();
		meterReadUpload_DTO.setBadgeNumber(upDtlObj.getBadgeNumber().trim());
		meterReadUpload_DTO.setReadDateTime(upDtlObj.getReadDateTime());
		meterReadUpload_DTO
				.setMeterReadUploadStatus(MeterReadUploadStatusLookup.constants.PENDING);
		// The detail's source string becomes the source id unchanged. This is the same value
		// existingInCcbMrPreStaging later matches against.
		meterReadUpload_DTO.setMeterReadSourceId(new MeterReadSource_Id(upDtlObj
				.getMeterReadSource()));
		meterReadUpload_DTO.setCanUseOnBill(Bool.valueOf(true));
		MeterReadUpload meterReadUpload = null;
		MeterReadUpload_Id meterReadUpload_Id = null;
		try {
			meterReadUpload =  meterReadUpload_DTO.newEntity();
			meterReadUpload_Id = meterReadUpload.getId();
			logger.info("*** Populated data in CCB Meter read staging ***");
			// The fields are read back from the created entity rather than the DTO, so these lines
			// show what was actually stored.
			logger.info(new StringBuilder("Meter Read Stage up Id ***********: ").append(meterReadUpload_Id).toString());
			logger.info(new StringBuilder("BadgeNumber*********").append(meterReadUpload.getBadgeNumber()).toString());
			logger.info(new StringBuilder("getReadDateTime").append(meterReadUpload.getReadDateTime()).toString());
			logger.info(new StringBuilder("getMeterReadUploadStatus").append(meterReadUpload.getMeterReadUploadStatus()).toString());
			logger.info(new StringBuilder("MeterReadSourceId").append(meterReadUpload.getMeterReadSource().getId()).toString());
			logger.info(new StringBuilder("getCanUseOnBill()").append(meterReadUpload.getCanUseOnBill()).toString());
		} catch (RuntimeException e) {
			logger
					.info(new StringBuilder(
							"*** Exception during populating Meter Read Stage up***")
							.append(e.getMessage()).toString());
			logger.info(new StringBuilder("*** For Meter Badge number ***")
					.append(upDtlObj.getBadgeNumber()).toString());
			e.printStackTrace();
		}
		logger
				.info(new StringBuilder(
						"*** End TimeStamp- populateMtrReadStageUp() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		return meterReadUpload_Id;
	}

	/**
	 * Creates one remark upload row keyed by the detail's reader remark code and the upload id
	 * from populateMtrReadStageUp. It returns true on success and false when creation throws. The
	 * remark is trimmed outside the try, so a null remark throws rather than returning false.
	 */
	public boolean populateMtrReadRemarkStageUp(CmCmrUpDtl upDtlObj,
			MeterReadUpload_Id mtrReadUpload_Id) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- populateMtrReadRemarkStageUp() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		boolean populated = false;
		MeterReadRemarkUpload_DTO meterReadRemarkUpload_DTO = new MeterReadRemarkUpload_DTO();
		String remark = upDtlObj.getMeterReaderRemark().trim();
		logger.info(new StringBuilder("** remark ***").append(remark)
				.toString());
		MeterReaderRemark_Id meterReaderRemark_Id = new MeterReaderRemark_Id(
				remark);
		MeterReadRemarkUpload_Id meterReadRemarkUpload_Id = new MeterReadRemarkUpload_Id(
				meterReaderRemark_Id, mtrReadUpload_Id);
		meterReadRemarkUpload_DTO.setId(meterReadRemarkUpload_Id);
		try {
			meterReadRemarkUpload_DTO.newEntity();
			populated = true;
		} catch (RuntimeException e) {
			logger
					.info(new StringBuilder(
							"*** Exception during populating Meter Read Remark stage up ***")
							.append(e.getMessage()).toString());
			e.printStackTrace();
		}
		logger
				.info(new StringBuilder(
						"*** End TimeStamp- populateMtrReadRemarkStageUp() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		return populated;
	}

	/**
	 * Joins Register to Meter on the meter id, selects registers whose meter has this badge, and
	 * returns one RegisterDetail per row. Each detail holds the sequence, the trimmed UOM code,
	 * the trimmed TOU code or null, and the trimmed register id. If several meters share the
	 * badge, registers of all of them are returned. The list size drives the branch choice in
	 * populateRegReadingStageUp.
	 */
	public List<RegisterDetail> getRegisterDetails(String badgeNbr) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- getRegisterDetails() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		List<RegisterDetail> registerDtlList = new ArrayList<RegisterDetail>();
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from Register reg ,Meter mtr ");
		qryBuff.append(" where reg.meterConfiguration.meter.id = mtr.id ");
		qryBuff.append(" and mtr.badgeNumber =:badgeNbr ");
		Query<QueryResultRow> registerQry = createQuery(qryBuff.toString());
		registerQry.bindStringProperty("badgeNbr",
				Meter.properties.badgeNumber, badgeNbr);
		registerQry.addResult("sequence", "reg.seq");
		// The UOM projection yields the UnitOfMeasure entity while the TOU projection yields only
		// the id, which is why the casts below differ.
		registerQry.addResult("uom", "reg.unitOfMeasure");
		registerQry.addResult("tou", "reg.timeOfUseId");
		registerQry.addResult("regId", "reg.id");
		List<QueryResultRow> registerInfoList = registerQry.list();
		logger.info(new StringBuilder("*** registerInfoList ***").append(
				registerInfoList.size()).toString());

		if (registerInfoList.size() > 0) {
			for (QueryResultRow row : registerInfoList) {
				BigInteger readSeq = (BigInteger) row.get("sequence");
				// The UOM is dereferenced without a null check, so every register of the badge
				// must have a unit of measure.
				UnitOfMeasure uom = (UnitOfMeasure) row.get("uom");
				TimeOfUse_Id tou = (TimeOfUse_Id) row.get("tou");
				Register_Id registerId = (Register_Id) row.get("regId");
				logger
						.info("------Before setting in to RegisterDetails object------------");
				logger.info(new StringBuilder("*** SEQUENCE ***").append(
						readSeq).toString());
				logger.info(new StringBuilder("*** UOM ***").append(uom)
						.toString());
				logger.info(new StringBuilder("*** TOU ***").append(tou)
						.toString());
				logger.info(new StringBuilder("*** regId ***").append(
						registerId).toString());
				RegisterDetail regDetail;
				// A register with no time of use keeps a null TOU code. populateRegReadingStageUp
				// depends on that null to pick the untimed total readings.
				if (!isNull(tou)) {
					regDetail = new RegisterDetail(readSeq, uom.getId()
							.getIdValue().trim(), tou.getIdValue().trim(),
							registerId.getIdValue().trim());
				} else {
					regDetail = new RegisterDetail(readSeq, uom.getId()
							.getIdValue().trim(), null, registerId.getIdValue()
							.trim());
				}
				registerDtlList.add(regDetail);
				logger
						.info("------After setting in to RegisterDetails object------------");
				logger.info(new StringBuilder("*** SEQUENCE ***").append(
						regDetail.getSequence()).toString());
				logger.info(new StringBuilder("*** UOM ***").append(
						regDetail.getUomCd()).toString());
				logger.info(new StringBuilder("*** TOU ***").append(
						regDetail.getTouCd()).toString());
			}
		} else {
			logger.info(new StringBuilder(
					"*** No SEQ ,UOM, TOU existing for this Badge number ***")
					.append(badgeNbr).toString());
		}

		logger.info(new StringBuilder(
				"*** End TimeStamp- getRegisterDetails() ***").append(
				new Timestamp(System.currentTimeMillis())).toString());
		return registerDtlList;
	}

	/**
	 * Sets a new upload status on a CM upload detail. It takes the entity's DTO, changes the
	 * status and writes the DTO back through setDTO, so the change is applied to the entity
	 * itself. There is no catch, so a failure propagates to the caller. The status is a free
	 * string with no check of its value.
	 */
	public void populateUpldChildStatus(CmCmrUpDtl_Id dtlId, String Status) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- populateUpldChildStatus() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		CmCmrUpDtl upDtl = dtlId.getEntity();
		CmCmrUpDtl_DTO amrUpDtl_DTO = upDtl.getDTO();
		amrUpDtl_DTO.setUploadStatus(Status);
		upDtl.setDTO(amrUpDtl_DTO);
		logger
				.info(new StringBuilder(
						"*** End TimeStamp- populateUpldChildStatus() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
	}

	/**
	 * Stores the CCB upload id from populateMtrReadStageUp on the CM upload detail, using the same
	 * DTO read-modify-write as populateUpldChildStatus. stageUpId must be non-null because it is
	 * logged before the try. Failures inside the try are logged and swallowed, so the caller
	 * cannot tell whether the id was saved.
	 */
	public void populateUpldChildMrStageUpId(CmCmrUpDtl_Id dtlId, MeterReadUpload_Id stageUpId) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- populateUpldChildMrStageUpId() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		logger.info(new StringBuilder("*** StageUpId ***").append(
				stageUpId.getIdValue()).toString());
		try {
			CmCmrUpDtl upDtl = dtlId.getEntity();
			CmCmrUpDtl_DTO amrUpDtl_DTO = upDtl.getDTO();
			amrUpDtl_DTO.setMeterReadUploadStagingId(stageUpId.getIdValue());
			upDtl.setDTO(amrUpDtl_DTO);
			logger.info(new StringBuilder("*** StageUpId after setting in dto ***").append(
					upDtl.getMeterReadUploadStagingId()).toString());
		} catch (RuntimeException e) {
			logger
					.info("*** Error during populating StagupId in to upload child obj ***");
			logger.info(new StringBuilder("*** Error ***").append(
					e.getStackTrace()).toString());
		}
	}

	/**
	 * Returns one row per service point of type ADMIN whose id begins with the literal SDO, joined
	 * to its premise. Each row has the keys sdoId and address1. It returns an empty list when none
	 * exist.
	 */
	public List<QueryResultRow> gettingAllSdo() {
		logger.info(new StringBuilder("*** Start TimeStamp- gettingAllSdo() ***")
				.append(new Timestamp(System.currentTimeMillis())).toString());
		String spType = "ADMIN";
		ServicePointType_Id spTypeId = new ServicePointType_Id(spType);
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePoint sp, ServicePointType spType,Premise prem");
		qryBuff.append(" where sp.spType=spType.id ");
		qryBuff.append(" and spType.id=:spType ");
		// The prefix is written into the query text, not bound, so changing it means editing this
		// string.
		qryBuff.append(" and sp.id like 'SDO%' ");
		qryBuff.append(" and sp.premise=prem.id ");
		Query<QueryResultRow> sdoQry = createQuery(qryBuff.toString());
		sdoQry.bindId("spType", spTypeId);
		sdoQry.addResult("sdoId", "sp.id");
		sdoQry.addResult("address1", "prem.address1");
		List<QueryResultRow> sdoList = new ArrayList<QueryResultRow>(2);
		sdoList = sdoQry.list();
		if (sdoList.size() > 0) {
			logger.info(new StringBuilder("*** default, sdoList ***").append(sdoList.size())
					.toString());
		} else {
			logger.info("*** No SDO existing in system ***");
		}
		logger.info(new StringBuilder("*** End TimeStamp- gettingAllSdo() ***").append(
				new Timestamp(System.currentTimeMillis())).toString());
		return sdoList;

	}

	/**
	 * Same search as gettingAllSdo, but the id prefix comes from the caller. A percent sign is
	 * appended so that LIKE matches by prefix. For example, AB1 becomes AB1% and matches AB1 and
	 * AB10. A null sdoId throws from concat().
	 */
	public List<QueryResultRow> gettingSdo(String sdoId) {
		logger.info(new StringBuilder("*** Start TimeStamp- gettingSdo() ***")
				.append(new Timestamp(System.currentTimeMillis())).toString());
		String spType = "ADMIN";
		String sdo_Id = sdoId.concat("%");
		ServicePointType_Id spTypeId = new ServicePointType_Id(spType);
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePoint sp, ServicePointType spType,Premise prem");
		qryBuff.append(" where sp.spType=spType.id ");
		qryBuff.append(" and spType.id=:spType ");
		qryBuff.append(" and sp.id like :sdoId ");
		qryBuff.append(" and sp.premise=prem.id ");
		Query<QueryResultRow> sdoQry = createQuery(qryBuff.toString());
		sdoQry.bindId("spType", spTypeId);
		// The pattern is wrapped in a ServicePoint_Id only so it can be bound against the id
		// column, and the wildcard travels inside it.
		sdoQry.bindId("sdoId", new ServicePoint_Id(sdo_Id));
		sdoQry.addResult("sdoId", "sp.id");
		sdoQry.addResult("address1", "prem.address1");
		List<QueryResultRow> sdoList = new ArrayList<QueryResultRow>(2);
		sdoList = sdoQry.list();
		if (sdoList.size() > 0) {
			logger.info(new StringBuilder("*** sdoList ***").append(sdoList.size())
					.toString());
		} else {
			logger.info(new StringBuilder("*** No SDO existing in system for sdoId ***")
					.append(sdoId).toString());
		}
		logger.info(new StringBuilder("*** End TimeStamp- gettingSdo() ***").append(
				new Timestamp(System.currentTimeMillis())).toString());
		return sdoList;

	}

	/**
	 * Creates one register-read staging row per register detail, keyed by the upload id and the
	 * register sequence, and fills the reading from the upload detail according to UOM and TOU.
	 * The list size picks the mapping: 24 uses the TOD7 branch, 27 uses the TOD8 branch, and any
	 * other size uses the normal branch. It returns true when at least one row was created. Each
	 * row's failure is logged, and the loop continues.
	 */
	public boolean populateRegReadingStageUp(CmCmrUpDtl upDtlObj, MeterReadUpload_Id mtrReadUploadId, 
			List<RegisterDetail> registerDtlList) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- populateRegReadingStageUp() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		boolean populated = false;
		// A new DTO is made for each register in all three branches below, so a register no
		// branch matches keeps no reading of the register before it.
		ReaderRemarkUpload_DTO readerRemarkUpload_DTO;
		// The three size tests do not overlap, so exactly one loop runs. An empty list takes this
		// branch with no iterations and returns false.
		if (registerDtlList.size() != 24 && registerDtlList.size() != 27) {
			logger.info("Uploading mapping of Normal registers");
			BigInteger seq;
			for (RegisterDetail regDetail : registerDtlList) {
				readerRemarkUpload_DTO = new ReaderRemarkUpload_DTO();
				seq = regDetail.getSequence();
				String uomCd = regDetail.getUomCd().trim();
				String touCd = regDetail.getTouCd();
				ReaderRemarkUpload_Id readerRemarkUpload_Id = new ReaderRemarkUpload_Id(
						mtrReadUploadId.getEntity(), seq);
				readerRemarkUpload_DTO.setId(readerRemarkUpload_Id);
				readerRemarkUpload_DTO.setIsHighLowReviewed(Bool.TRUE);
				readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.REGULAR);
				// When touCd is null, the time-of-use id is built from null rather than skipped.
				if (!isNull(touCd)) {
					readerRemarkUpload_DTO.setTimeOfUseId(new TimeOfUse_Id(touCd.trim()));
				} else {
					readerRemarkUpload_DTO.setTimeOfUseId(new TimeOfUse_Id(touCd));
				}
				readerRemarkUpload_DTO.setUnitOfMeasureId(new UnitOfMeasure_Id(uomCd));
				readerRemarkUpload_DTO.setVersion(1L);
				// The normal branch sets a reading only for untimed registers. A KWH register with
				// TOU 19-21 in a 10-register list still gets a row, but no reading is set for it.
				if ("KWH".equals(uomCd) && isNull(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKWH());
				} else if ("KVAH".equals(uomCd) && isNull(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKvah());
				} else if ("KVA".equals(uomCd) && isNull(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKva());
				} else if ("KW".equals(uomCd) && isNull(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKw());
				}

				try {
					readerRemarkUpload_DTO.newEntity();
					populated = true;
				} catch (RuntimeException e) {
					logger
							.error("*** Exception during populating register reading in Register read staging ***");
					e.printStackTrace();
				}
			}
			logger.info(new StringBuilder("*** End TimeStamp- populateRegReadingStageUp() ***").append(
							new Timestamp(System.currentTimeMillis()))
							.toString());
		}
		// Covers a 24-register list. KWH, KVAH and KVA each map their untimed register to the
		// total reading and seven TOU codes to readings 1 to 7 in the order below. Only the
		// untimed KW register is mapped.
		if (registerDtlList.size() == 24) {
			logger.info("Uploading mapping of TOD7 registers");
			BigInteger seq;
			for (RegisterDetail regDetail : registerDtlList) {
				readerRemarkUpload_DTO = new ReaderRemarkUpload_DTO();
				seq = regDetail.getSequence();
				String uomCd = regDetail.getUomCd().trim();
				String touCd = regDetail.getTouCd();
				ReaderRemarkUpload_Id readerRemarkUpload_Id = new ReaderRemarkUpload_Id(
						mtrReadUploadId.getEntity(), seq);
				readerRemarkUpload_DTO.setId(readerRemarkUpload_Id);
				readerRemarkUpload_DTO.setIsHighLowReviewed(Bool.TRUE);
				readerRemarkUpload_DTO
						.setReadType(ReadTypeLookup.constants.REGULAR);
				if (!isNull(touCd)) {
					readerRemarkUpload_DTO.setTimeOfUseId(new TimeOfUse_Id(touCd
							.trim()));
				} else {
					readerRemarkUpload_DTO
							.setTimeOfUseId(new TimeOfUse_Id(touCd));
				}

				readerRemarkUpload_DTO.setUnitOfMeasureId(new UnitOfMeasure_Id(
						uomCd));
				readerRemarkUpload_DTO.setVersion(1L);
				// UOM is compared after trimming and TOU as stored, both case-sensitive. For
				// example, KWH with TOU 08-18 takes getKwhTod3, while a TOU not listed here gets
				// no reading.
				if ("KWH".equals(uomCd) && isNull(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKWH());
				} else if ("KWH".equals(uomCd) && "22-5:30".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod1());
				} else if ("KWH".equals(uomCd) && "5:30-08".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod2());
				} else if ("KWH".equals(uomCd) && "08-18".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod3());
				} else if ("KWH".equals(uomCd) && "18-18:30".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod4());
				} else if ("KWH".equals(uomCd) && "18:30-19".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod5());
				} else if ("KWH".equals(uomCd) && "19-21".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod6());
				} else if ("KWH".equals(uomCd) && "21-22".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod7());

				} else if ("KVAH".equals(uomCd) && isNull(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKvah());
				} else if ("KVAH".equals(uomCd) && "22-5:30".equals(touCd)) {

					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod1());
				} else if ("KVAH".equals(uomCd) && "5:30-08".equals(touCd)) {

					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod2());
				} else if ("KVAH".equals(uomCd) && "08-18".equals(touCd)) {

					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod3());
				} else if ("KVAH".equals(uomCd) && "18-18:30".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod4());
				} else if ("KVAH".equals(uomCd) && "18:30-19".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod5());
				} else if ("KVAH".equals(uomCd) && "19-21".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod6());
				} else if ("KVAH".equals(uomCd) && "21-22".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod7());

				} else if ("KVA".equals(uomCd) && isNull(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKva());
				} else if ("KVA".equals(uomCd) && "22-5:30".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod1());
				} else if ("KVA".equals(uomCd) && "5:30-08".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod2());
				} else if ("KVA".equals(uomCd) && "08-18".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod3());
				} else if ("KVA".equals(uomCd) && "18-18:30".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod4());
				} else if ("KVA".equals(uomCd) && "18:30-19".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod5());
				} else if ("KVA".equals(uomCd) && "19-21".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod6());
				} else if ("KVA".equals(uomCd) && "21-22".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod7());
				} else if ("KW".equals(uomCd) && isNull(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKw());
				}

				try {
					readerRemarkUpload_DTO.newEntity();
					populated = true;
				} catch (RuntimeException e) {
					logger
							.info("*** Exception during populating register reading in Register read staging ***");
					e.printStackTrace();
				}
			}
			logger.info(new StringBuilder("*** End TimeStamp- populateRegReadingStageUp() ***").append(
							new Timestamp(System.currentTimeMillis())).toString());
		}
		// Covers a 27-register list with eight TOU codes per UOM. The code 08-18 of the
		// 24-register branch is not matched here; 08-17:30 and 17:30-18 take readings 3 and 4
		// instead. For example, KVAH with TOU 17:30-18 takes getKvahTod4.
		if (registerDtlList.size() == 27) {
			logger.info("Uploading mapping of TOD8 registers");
			BigInteger seq;
			for (RegisterDetail regDetail : registerDtlList) {
				readerRemarkUpload_DTO = new ReaderRemarkUpload_DTO();
				seq = regDetail.getSequence();
				String uomCd = regDetail.getUomCd().trim();
				String touCd = regDetail.getTouCd();
				ReaderRemarkUpload_Id readerRemarkUpload_Id = new ReaderRemarkUpload_Id(
						mtrReadUploadId.getEntity(), seq);
				readerRemarkUpload_DTO.setId(readerRemarkUpload_Id);
				readerRemarkUpload_DTO.setIsHighLowReviewed(Bool.TRUE);
				readerRemarkUpload_DTO
						.setReadType(ReadTypeLookup.constants.REGULAR);
				if (!isNull(touCd)) {
					readerRemarkUpload_DTO.setTimeOfUseId(new TimeOfUse_Id(touCd
							.trim()));
				} else {
					readerRemarkUpload_DTO
							.setTimeOfUseId(new TimeOfUse_Id(touCd));
				}

				readerRemarkUpload_DTO.setUnitOfMeasureId(new UnitOfMeasure_Id(
						uomCd));
				readerRemarkUpload_DTO.setVersion(1L);
				// The untimed register of each UOM still maps to the total reading, exactly as in
				// the other two branches.
				if ("KWH".equals(uomCd) && isNull(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKWH());
				} else if ("KWH".equals(uomCd) && "22-5:30".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod1());
				} else if ("KWH".equals(uomCd) && "5:30-08".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod2());
				} else if ("KWH".equals(uomCd) && "08-17:30".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod3());
				} else if ("KWH".equals(uomCd) && "17:30-18".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod4());
				} else if ("KWH".equals(uomCd) && "18-18:30".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod5());
				} else if ("KWH".equals(uomCd) && "18:30-19".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod6());
				} else if ("KWH".equals(uomCd) && "19-21".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod7());
				} else if ("KWH".equals(uomCd) && "21-22".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod8());

				} else if ("KVAH".equals(uomCd) && isNull(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKvah());
				} else if ("KVAH".equals(uomCd) && "22-5:30".equals(touCd)) {

					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod1());
				} else if ("KVAH".equals(uomCd) && "5:30-08".equals(touCd)) {

					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod2());
				} else if ("KVAH".equals(uomCd) && "08-17:30".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod3());
				} else if ("KVAH".equals(uomCd) && "17:30-18".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod4());
				} else if ("KVAH".equals(uomCd) && "18-18:30".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod5());
				} else if ("KVAH".equals(uomCd) && "18:30-19".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod6());
				} else if ("KVAH".equals(uomCd) && "19-21".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod7());
				} else if ("KVAH".equals(uomCd) && "21-22".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod8());

				} else if ("KVA".equals(uomCd) && isNull(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKva());
				} else if ("KVA".equals(uomCd) && "22-5:30".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod1());
				} else if ("KVA".equals(uomCd) && "5:30-08".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod2());
				} else if ("KVA".equals(uomCd) && "08-17:30".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod3());
				} else if ("KVA".equals(uomCd) && "17:30-18".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod4());
				} else if ("KVA".equals(uomCd) && "18-18:30".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod5());
				} else if ("KVA".equals(uomCd) && "18:30-19".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod6());
				} else if ("KVA".equals(uomCd) && "19-21".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod7());
				} else if ("KVA".equals(uomCd) && "21-22".equals(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod8());
				} else if ("KW".equals(uomCd) && isNull(touCd)) {
					readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKw());
				}

				try {
					readerRemarkUpload_DTO.newEntity();
					populated = true;
				} catch (RuntimeException e) {
					logger
							.info("*** Exception during populating register reading in Register read staging ***");
					e.printStackTrace();
				}
			}
			logger.info(new StringBuilder("*** End TimeStamp- populateRegReadingStageUp() ***")
							.append(new Timestamp(System.currentTimeMillis()))
							.toString());
			// This early return gives the same value as the final return below.
			return populated;
		}
		return populated;
	}

	/**
	 * Builds a DateTime at day 1, 00:00:00 of the given date's month and year. For example, the
	 * 19th of month 7 in year Y gives the 1st of month 7 in year Y at midnight. The month value is
	 * passed straight from getMonth() into the constructor, so both must use the same month
	 * numbering.
	 */
	public DateTime getFistDayOfBinderInitMonth(Date binderInitDate) {
		logger
				.info(new StringBuilder(
						"*** Start TimeStamp- getFistDayOfBinderInitMonth() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		int binderInitMonth = binderInitDate.getMonth();
		int binderInitYear = binderInitDate.getYear();
		int firstDay = 1;
		int hour = 0;
		int min = 0;
		int sec = 0;
		DateTime fstDayOfBinderInitMonth = new DateTime(binderInitYear,
				binderInitMonth, firstDay, hour, min, sec);
		logger.info(new StringBuilder("*** FirstDay of Binder init month ").append(
				fstDayOfBinderInitMonth).toString());
		logger
				.info(new StringBuilder(
						"*** End TimeStamp- getFistDayOfBinderInitMonth() ***")
						.append(new Timestamp(System.currentTimeMillis()))
						.toString());
		return fstDayOfBinderInitMonth;
	}

	/**
	 * Value holder for one register row from getRegisterDetails. It is an inner, non-static class,
	 * so each instance belongs to an instance of the outer component. A null touCd marks an
	 * untimed register. The fields are mutable through setters, so an instance must not be changed
	 * while it is held as a hash key.
	 */
	public class RegisterDetail {
		/**
		 * Read sequence of the register. populateRegReadingStageUp uses it as part of the staging
		 * key, and prepareDataForRegRead uses it as the read sequence.
		 */
		BigInteger sequence = null;
		String uomCd = null;
		/**
		 * Trimmed time-of-use code, or null for an untimed register.
		 */
		String touCd = null;
		String registerId = null;

		public RegisterDetail(BigInteger sequence, String uomCd, String touCd,
				String registerId) {
			super();
			this.sequence = sequence;
			this.uomCd = uomCd;
			this.touCd = touCd;
			this.registerId = registerId;
		}

		public String getRegisterId() {
			return registerId;
		}

		public void setRegisterId(String registerId) {
			this.registerId = registerId;
		}

		public BigInteger getSequence() {
			return sequence;
		}

		public void setSequence(BigInteger sequence) {
			this.sequence = sequence;
		}

		public String getTouCd() {
			return touCd;
		}

		public void setTouCd(String touCd) {
			this.touCd = touCd;
		}

		public String getUomCd() {
			return uomCd;
		}

		public void setUomCd(String uomCd) {
			this.uomCd = uomCd;
		}

		/**
		 * Combines all four fields with the multiplier 31, where a null field contributes 0, so
		 * the result agrees with equals below.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result
					+ ((registerId == null) ? 0 : registerId.hashCode());
			result = prime * result
					+ ((sequence == null) ? 0 : sequence.hashCode());
			result = prime * result + ((touCd == null) ? 0 : touCd.hashCode());
			result = prime * result + ((uomCd == null) ? 0 : uomCd.hashCode());
			return result;
		}

		/**
		 * Two details are equal only when they are of the same runtime class and all four fields
		 * are equal, with two nulls counting as equal.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			RegisterDetail other = (RegisterDetail) obj;
			if (registerId == null) {
				if (other.registerId != null)
					return false;
			} else if (!registerId.equals(other.registerId))
				return false;
			if (sequence == null) {
				if (other.sequence != null)
					return false;
			} else if (!sequence.equals(other.sequence))
				return false;
			if (touCd == null) {
				if (other.touCd != null)
					return false;
			} else if (!touCd.equals(other.touCd))
				return false;
			if (uomCd == null) {
				if (other.uomCd != null)
					return false;
			} else if (!uomCd.equals(other.uomCd))
				return false;
			return true;
		}

	}

}
