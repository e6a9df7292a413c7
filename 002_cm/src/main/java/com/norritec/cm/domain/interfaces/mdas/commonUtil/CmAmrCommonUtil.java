/*
 * Builds and runs entity queries and writes entities for a meter-read download and upload
 * interface. It finds download headers whose window covers a date and lists their detail rows, and
 * it checks which meter configurations already have billable reads or pending staged uploads. It
 * creates request rows, meter reads, register reads and remarks, and copies uploaded detail rows
 * into the standard meter read upload staging entities. The class holds no state except its
 * logger, but several methods take ids that others return: populateRegisterRead and
 * populateMeterReadRemark take the id from populateMeterRead, and the remark and register staging
 * methods take the id from populateMtrReadStageUp. RegisterDetail carries register data from
 * getRegisterDetails to the register-read builders.
 */
package com.norritec.cm.domain.interfaces.mdas.commonUtil;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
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
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_Id;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnDtl;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnDtl_Id;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr_Id;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrReqDwn;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrReqDwn_DTO;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpDtl;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpDtl_DTO;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpDtl_Id;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpHdr;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpHdrCmAmrUpDtls;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpHdr_DTO;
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
 * File Name 				CmAmrCommonUtil.java
   Parent Class			    GenericBusinessComponent
   This is a BC to do the common business operations of Amr and initial load 
   interface.
 *
 *
 */
public class CmAmrCommonUtil extends GenericBusinessComponent {
	
	/**
	 * One static logger shared by every method; each public method logs a start and an end
	 * timestamp around its work.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmAmrCommonUtil.class);
	/**
	 * 
	 * @param binderType
	 * @return
	 */
	
	public List<CmAmrDwnHdr_Id>  getInitBindersFromMrDwnHdr(String binderType, Date date){
		// Returns the ids of download headers of one binder type whose window covers the given
		// date; the result feeds getAllReadingReqRecord and populateDataInToAmrRdReq.
		logger.info("*** Start TimeStamp- getInitBindersFromMrDwnHdr() ***"+new Timestamp(System.currentTimeMillis()));
		logger.info("++++++date"+date);
		// The empty list here is replaced by the query result further down, so callers get
		// whatever list the query returns.
		List<CmAmrDwnHdr_Id> dwnHdrList = new ArrayList<CmAmrDwnHdr_Id>();
		StringBuffer qryBuff = new StringBuffer();
		qryBuff.append(" from CmAmrDwnHdr dwnHdr ");
		// Both window bounds are inclusive: a header with window start day 1 and end day 10
		// matches a date of day 1 and a date of day 10.
		qryBuff.append(" where :date >= dwnHdr.windowStartDate ");
		qryBuff.append(" and :date <= dwnHdr.windowEndDate ");
		// quotes are doubled so the binder type stays a string literal
		qryBuff.append(" and dwnHdr.binderType = " + "'" + String.valueOf(binderType).replace("'", "''") + "'" + " ");
		// The string is an entity query, so names such as windowStartDate are entity properties,
		// not column names.
		Query<CmAmrDwnHdr_Id> binderQry = createQuery(qryBuff.toString());
		binderQry.bindDate("date", date);
		// With this result column each returned row is a header id, not a loaded header entity.
		binderQry.addResult("dwnHdrId", "dwnHdr.id");
		dwnHdrList = binderQry.list();
		
		logger.info("+++dwnHdrList.size() "+dwnHdrList.size());
		// The logging loop calls getEntity on each id, which loads every matched header just to
		// print its bill cycle and binder type.
		if(dwnHdrList.size() > 0) {
			logger.info("*** Initialized "+binderType+" binders are existing hence dwnId size is ***"+dwnHdrList.size());
			for(CmAmrDwnHdr_Id dwnId : dwnHdrList){
				logger.info("*** DownLoadId ***"+dwnId.getIdValue());
				logger.info("*** BInderCode ***"+dwnId.getEntity().getBillCycle());
				logger.info("*** BinderType ***"+dwnId.getEntity().getBinderType());
			}
		}
		else{
			logger.info("*** There are no "+binderType+"initialized binders existing ***");
			logger.info("*** Binder type is " +binderType);
			logger.info("*** No Initialized "+binderType+" binders are existing hence dwnId size is ***"+dwnHdrList.size());
			}
		logger.info("*** End TimeStamp- getInitBindersFromMrDwnHdr() ***"+new Timestamp(System.currentTimeMillis()));
		return dwnHdrList;
	}
	
	/**
	 * 
	 * @param downLoadId
	 * @return
	 */
	public List<CmAmrDwnDtl_Id> getAllReadingReqRecord(CmAmrDwnHdr_Id downLoadId){
		// Lists the ids of all detail rows under one download header; downLoadId must not be null
		// because its value is read to build the bound id.
		logger.info("*** Start TimeStamp- getAllReadingReqRecord() ***" + new Timestamp(System.currentTimeMillis()));
		logger.info("*** downLoadId ***" + downLoadId);
		StringBuffer qryBuff = new StringBuffer();
		qryBuff.append(" from CmAmrDwnDtl dtl ");
		qryBuff.append(" where dtl.id.dwnld = :downLoadId ");
		Query<CmAmrDwnDtl_Id> read = createQuery(qryBuff.toString());
		// A fresh id is built from the trimmed value, so a header id that carries padding still
		// binds as the exact key.
		read.bindId("downLoadId", new CmAmrDwnHdr_Id(downLoadId.getIdValue().trim()));
		read.addResult("id", "dtl.id");
		List<CmAmrDwnDtl_Id> allReadingReqList = new ArrayList<CmAmrDwnDtl_Id>();
		allReadingReqList = read.list();
		// A size of zero or less only triggers a log line; the empty list is still returned to the
		// caller.
		if(allReadingReqList.size() <= 0){
				logger.info("*** No records are existing against downLoadId " + downLoadId.getIdValue());
		}
		logger.info("*** End TimeStamp- getAllReadingReqRecord() ***" + new Timestamp(System.currentTimeMillis()));
		return allReadingReqList;
	}
	
	/**
	 * 
	 * @param firstDayOfbinderInitDate
	 * @param date
	 * @return
	 */
	public List<String> getConsumedReadingsInAmr(DateTime firstDayOfbinderInitDate, DateTime date){
		// Collects the meter configuration ids that already have a billable read inside the
		// inclusive date range from one of three fixed read sources.
		logger.info("*** Start TimeStamp- getConsumedReadings() ***" + new Timestamp(System.currentTimeMillis()));
		StringBuffer qryBuff = new StringBuffer();
		qryBuff.append(" from MeterRead mr ");
		qryBuff.append(" where mr.readDateTime >=:firstDayOfbinderInitDate ");
		qryBuff.append(" and mr.readDateTime <=:date ");
		// The three source placeholders are bound to the fixed source ids "AMR", "AMR-CMRI" and
		// "MANUAL" below.
		qryBuff.append(" and mr.meterReadSourceId in (:meterReadSource1,:meterReadSource2,:meterReadSource3) ");
		// Only reads flagged as usable on a bill count; reads with the flag off are ignored.
		qryBuff.append(" and mr.canUseOnBill =:useOnBIll");
		Query<MeterConfiguration_Id> consumedQry = createQuery(qryBuff.toString());
		consumedQry.bindDateTime("firstDayOfbinderInitDate", firstDayOfbinderInitDate);
		consumedQry.bindDateTime("date", date);
		consumedQry.bindId("meterReadSource1", (StringId) new MeterReadSource_Id("AMR".trim()));
		consumedQry.bindId("meterReadSource2", (StringId) new MeterReadSource_Id("AMR-CMRI".trim()));
		consumedQry.bindId("meterReadSource3", (StringId) new MeterReadSource_Id("MANUAL".trim()));
		consumedQry.bindBoolean("useOnBIll", Bool.TRUE);
		// Each row returns the configuration id of a read, so a configuration with two matching
		// reads appears twice in the result.
		consumedQry.addResult("meteConfigId", "mr.meterConfiguration.id");
		List<MeterConfiguration_Id>	consumedConfigIdList = new ArrayList<MeterConfiguration_Id>();
		List<String> mtrconfigIdList = new ArrayList<String>();
		// The local list is replaced by the query result; the loop below then converts each id to
		// a trimmed string.
		consumedConfigIdList = consumedQry.list();
		if(consumedConfigIdList.size() > 0) {
			logger.info("*** consumedConfigIdList size ");
			logger.info("***" + consumedConfigIdList.size());
			logger.info("*** Consumed Config_d's are as below ***");
			for(MeterConfiguration_Id configId : consumedConfigIdList){
				logger.info("*** ConsumedConfigId " + configId.getIdValue().trim());
				// Trimming lets callers compare these strings against other trimmed id values with
				// equals or contains.
				mtrconfigIdList.add(configId.getIdValue().trim());
			}
		}
		else{
			logger.info("*** There are no consumed readings between ");
			logger.info("***" + firstDayOfbinderInitDate);
			logger.info("*** and " + date);
			logger.info("*** Where MR source is AMR or CMRI ");
		}
		logger.info("*** End TimeStamp- getConsumedReadings() ***" + new Timestamp(System.currentTimeMillis()));
		// An empty list means no configuration had a matching read in the range.
		return mtrconfigIdList;
	}
	
	/**
	 * 
	 * @param firstDayOfbinderInitDate
	 * @param date
	 * @param meterReadSource
	 * @return
	 */
	public List<String> getConsumedReadingsInCmri(DateTime firstDayOfbinderInitDate, DateTime date, String 
		meterReadSource){
		// Same search as the three-source variant, but with two sources: the one the caller passes
		// and the fixed "MANUAL" source.
		logger.info("*** Start TimeStamp- getConsumedReadings() ***" + new Timestamp(System.currentTimeMillis()));
		StringBuffer qryBuff = new StringBuffer();
		qryBuff.append(" from MeterRead mr ");
		qryBuff.append(" where mr.readDateTime >=:firstDayOfbinderInitDate ");
		qryBuff.append(" and mr.readDateTime <=:date ");
		qryBuff.append(" and mr.meterReadSourceId in (:meterReadSource1,:meterReadSource2) ");
		qryBuff.append(" and mr.canUseOnBill =:useOnBIll");
		Query<MeterConfiguration_Id> consumedQry = createQuery(qryBuff.toString());
		consumedQry.bindDateTime("firstDayOfbinderInitDate", firstDayOfbinderInitDate);
		consumedQry.bindDateTime("date", date);
		// meterReadSource must not be null, since it is trimmed before the id is built.
		consumedQry.bindId("meterReadSource1", (StringId) new MeterReadSource_Id(meterReadSource.trim()));
		consumedQry.bindId("meterReadSource2", (StringId) new MeterReadSource_Id("MANUAL".trim()));
		consumedQry.bindBoolean("useOnBIll", Bool.TRUE);
		consumedQry.addResult("meteConfigId", "mr.meterConfiguration.id");
		List<MeterConfiguration_Id>	consumedConfigIdList = new ArrayList<MeterConfiguration_Id>();
		List<String> mtrconfigIdList = new ArrayList<String>();
		// Rows are one per matching read, so duplicates of a configuration id are kept just as in
		// the other variant.
		consumedConfigIdList = consumedQry.list();
		if(consumedConfigIdList.size() > 0) {
			logger.info("*** consumedConfigIdList size ");
			logger.info("***" + consumedConfigIdList.size());
			logger.info("*** Consumed Config_d's are as below ***");
			for(MeterConfiguration_Id configId : consumedConfigIdList){
				logger.info("*** ConsumedConfigId " + configId.getIdValue().trim());
				mtrconfigIdList.add(configId.getIdValue().trim());
			}
		}
		else{
			logger.info("*** There are no consumed readings between ");
			logger.info("***" + firstDayOfbinderInitDate);
			logger.info("*** and " + date);
			logger.info("*** Where MR source is " + meterReadSource );
		}
		logger.info("*** End TimeStamp- getConsumedReadings() ***" + new Timestamp(System.currentTimeMillis()));
		// Returns trimmed configuration id strings; empty when nothing matched.
		return mtrconfigIdList;
	}
	
	/**
	 * 
	 * @param firstDayOfbinderInitDate
	 * @param date
	 * @param configId
	 * @return
	 */
	public boolean getConsumedReadingsInAmr(DateTime firstDayOfbinderInitDate, DateTime date,String configId){
		// Yes-or-no form of the three-source search, narrowed to one meter configuration.
		logger.info("*** Start TimeStamp- getConsumedReadings() ***" + new Timestamp(System.currentTimeMillis()));
		StringBuffer qryBuff = new StringBuffer();
		qryBuff.append(" from MeterRead mr ");
		qryBuff.append(" where mr.readDateTime >=:firstDayOfbinderInitDate ");
		qryBuff.append(" and mr.readDateTime <=:date ");
		qryBuff.append(" and mr.meterReadSourceId in (:meterReadSource1,:meterReadSource2,:meterReadSource3) ");
		qryBuff.append(" and mr.canUseOnBill =:useOnBIll");
		// Compares the read's configuration with the bound entity, so the check is per
		// configuration, not per meter.
		qryBuff.append(" and mr.meterConfiguration =:meterConfig");
		Query<MeterConfiguration_Id> consumedQry = createQuery(qryBuff.toString());
		consumedQry.bindDateTime("firstDayOfbinderInitDate", firstDayOfbinderInitDate);
		consumedQry.bindDateTime("date", date);
		consumedQry.bindId("meterReadSource1", (StringId) new MeterReadSource_Id("AMR".trim()));
		consumedQry.bindId("meterReadSource2", (StringId) new MeterReadSource_Id("AMR-CMRI".trim()));
		consumedQry.bindId("meterReadSource3", (StringId) new MeterReadSource_Id("MANUAL".trim()));
		// getEntity loads the configuration for the given id string before it is bound; the id is
		// used as passed, without trimming.
		consumedQry.bindEntity("meterConfig", new MeterConfiguration_Id(configId).getEntity());
		consumedQry.bindBoolean("useOnBIll", Bool.TRUE);
		consumedQry.addResult("meterConfigId", "mr.meterConfiguration.id");
		List<MeterConfiguration_Id>	consumedConfigIdList = new ArrayList<MeterConfiguration_Id>();
		consumedConfigIdList = consumedQry.list();
		// Any matching read is enough to report true; no per-read detail is kept.
		if(consumedConfigIdList.size() > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * @param firstDayOfbinderInitDate
	 * @param date
	 * @param meterReadSource
	 * @param configId
	 * @return
	 */
	public boolean getConsumedReadingsInCmri(DateTime firstDayOfbinderInitDate, DateTime date, String meterReadSource, 
			String configId){
		// Yes-or-no form of the two-source search (caller's source plus "MANUAL"), narrowed to one
		// meter configuration.
		logger.info("*** Start TimeStamp- getConsumedReadings() ***" + new Timestamp(System.currentTimeMillis()));
		StringBuffer qryBuff = new StringBuffer();
		qryBuff.append(" from MeterRead mr ");
		qryBuff.append(" where mr.readDateTime >=:firstDayOfbinderInitDate ");
		qryBuff.append(" and mr.readDateTime <=:date ");
		qryBuff.append(" and mr.meterReadSourceId in (:meterReadSource1,:meterReadSource2) ");
		qryBuff.append(" and mr.canUseOnBill =:useOnBIll");
		qryBuff.append(" and mr.meterConfiguration =:meterConfig");
		Query<MeterConfiguration_Id> consumedQry = createQuery(qryBuff.toString());
		consumedQry.bindDateTime("firstDayOfbinderInitDate", firstDayOfbinderInitDate);
		consumedQry.bindDateTime("date", date);
		// meterReadSource must not be null because it is trimmed here.
		consumedQry.bindId("meterReadSource1", (StringId) new MeterReadSource_Id(meterReadSource.trim()));
		consumedQry.bindId("meterReadSource2", (StringId) new MeterReadSource_Id("MANUAL".trim()));
		consumedQry.bindEntity("meterConfig", new MeterConfiguration_Id(configId).getEntity());
		consumedQry.bindBoolean("useOnBIll", Bool.TRUE);
		consumedQry.addResult("meterConfigId", "mr.meterConfiguration.id");
		List<MeterConfiguration_Id>	consumedConfigIdList = new ArrayList<MeterConfiguration_Id>();
		consumedConfigIdList = consumedQry.list();
		// Returns true as soon as at least one billable read exists for this configuration in the
		// range.
		if(consumedConfigIdList.size() > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * @param badgeNumber
	 * @param mrSource
	 * @return 
	 */
	public boolean existingInCcbMrPreStaging(String badgeNumber, String mrSource){
		// Reports whether any staged upload row exists for a badge number and read source with
		// status PENDING.
		logger.info("*** Start TimeStamp- existingInCcbMrPreStaging() ***" + new Timestamp(System.currentTimeMillis()));
		List<MeterReadUpload> mrUploadList = new ArrayList<MeterReadUpload>();
		boolean existingInCcbPreStaging = false;
		StringBuffer qryBuff = new StringBuffer();
		qryBuff.append(" from MeterReadUpload mrUpload ");
		// The badge is matched exactly as passed, so callers pass trimmed badge numbers, as
		// existingInPreStagings and existingPreStagings do.
		qryBuff.append(" where mrUpload.badgeNumber = :badgeNumber ");
		qryBuff.append(" and mrUpload.meterReadSource = :mrSource ");
		qryBuff.append(" and mrUpload.meterReadUploadStatus =:uploadStatus ");
		Query<MeterReadUpload> qry = createQuery(qryBuff.toString());
		qry.bindStringProperty("badgeNumber", MeterReadUpload.properties.badgeNumber,badgeNumber);
		qry.bindId("mrSource",(StringId) new MeterReadSource_Id(mrSource));
		// Only PENDING rows count; rows in any other upload status are not seen by this check.
		qry.bindLookup("uploadStatus", MeterReadUploadStatusLookup.constants.PENDING);
		mrUploadList = qry.list();
		// The rows are loaded in full only to test the size; any count above zero gives true.
		if(mrUploadList.size() > 0) {
			logger.info("Meter read record existing in CCB Mr pre staging against BadgeNumber ***" + badgeNumber
					);
			existingInCcbPreStaging = true;
		}
		else {
			logger.info("Meter read record not existing in CCB Mr pre staging against BadgeNumber ***" + badgeNumber
					);
		}
		logger.info("*** End TimeStamp- existingInCcbMrPreStaging() ***" + new Timestamp(System.currentTimeMillis()));
		// false covers both no rows and rows in another status or source.
		return existingInCcbPreStaging;
	}	
	
	/**
	 * 
	 * @param amrCommonUtil
	 * @param nonConsumedConfigIdList
	 * @param badgeNbrsInUpDtlList
	 * @return
	 */
	public boolean existingInPreStagings (String binderType,CmAmrCommonUtil amrCommonUtil, List<String> nonConsumedConfigIdList,
			List<String> badgeNbrsInUpDtlList){
		// Walks the configuration ids and stops at the first meter whose badge is either in the
		// upload detail badge list or has a pending staged upload.
		String badgeNumber = null;
		boolean existingInCmPreStaging = false;
		boolean existingInCcbPreStaging = false;
		boolean existingInPreStaging = false;
		MeterConfiguration_Id configuration_Id = null;
		// An empty configuration list skips the loop and returns false.
		for(String configId : nonConsumedConfigIdList) {
			configuration_Id = new MeterConfiguration_Id(configId);
			// Loads the configuration and its meter to get the badge number, so every id must
			// refer to an existing configuration with a meter.
			badgeNumber = configuration_Id.
					getEntity().getMeter().getBadgeNumber().trim();
			// contains uses exact string equality, so both lists must hold trimmed badge numbers.
			existingInCmPreStaging = badgeNbrsInUpDtlList.contains(badgeNumber);
			// The binder type is used as the read source id, and this query runs even when the
			// badge was already found in the detail list.
			existingInCcbPreStaging = amrCommonUtil.existingInCcbMrPreStaging(badgeNumber,binderType);
			// Example: ids c1 and c2 where c1's badge is in the detail list gives true after the
			// first pass, and c2 is never loaded.
			if(existingInCmPreStaging || existingInCcbPreStaging){
				existingInPreStaging = true;
				logger.info("Meter reading of badge no ***" + badgeNumber );
				logger.info("*** is either existing in Cm pre staging or CCB pre staging ");
				break;
			}
		}
		return existingInPreStaging;	
	}
	
	/**
	 * 
	 * @param amrCommonUtil 
	 * @param nonConsumedConfigIdList 
	 * @param badgeNbrsInUpDtlList 
	 * @return
	 */
	public Map<String, Boolean> existingPreStagings (String binderType,CmAmrCommonUtil amrCommonUtil, List<String> nonConsumedConfigIdList,
			List<String> badgeNbrsInUpDtlList){
	 // Like existingInPreStagings, but reports which check matched through a map that only ever
	 // holds TRUE values; a missing key means that check never matched.
	 String badgeNumber = null;
		 boolean existingInCmPreStaging = false;
		 boolean existingInCcbPreStaging = false;
		MeterConfiguration_Id configuration_Id = null;
		// Keys used are "existingInCmPreStaging" and "existingInCcbPreStaging"; callers test for
		// these exact strings.
		Map<String, Boolean> checkInStagingMap = new HashMap<String, Boolean>(2);
		// An empty configuration list returns an empty map.
		for(String configId : nonConsumedConfigIdList) {
			configuration_Id = new MeterConfiguration_Id(configId);
			// The badge is loaded before the empty-list test, so each configuration is read even
			// when that test then skips it.
			badgeNumber = configuration_Id.
					getEntity().getMeter().getBadgeNumber().trim();
			// When the detail badge list is empty both keys are set to TRUE and the loop goes on;
			// with two ids and no badges the map ends with both keys TRUE.
			if(badgeNbrsInUpDtlList.size() <= 0){
				logger.info("*** No badge number is existing in upload detail against downloadId ***");
		    	logger.info("*** badgeNbrInUpDtlList.size() ***" + badgeNbrsInUpDtlList.size());
		    	checkInStagingMap.put("existingInCmPreStaging", Boolean.TRUE);
				checkInStagingMap.put("existingInCcbPreStaging", Boolean.TRUE);
				continue;
			 }
			 // The detail list is checked first; on a hit the staging query below is not run for
			 // this badge.
			 existingInCmPreStaging = badgeNbrsInUpDtlList.contains(badgeNumber);
			 if(existingInCmPreStaging){ //for   CM_AMR up stageing
					existingInCmPreStaging = true;
					logger.info("***badgeNumber ***" + badgeNumber);
					logger.info("*** existingInCmPreStaging ***" + existingInCmPreStaging);
					checkInStagingMap.put("existingInCmPreStaging", Boolean.TRUE);
					// Stopping here leaves "existingInCcbPreStaging" absent, so at most one key is
					// set when the badge list is not empty.
					break;
			 }
			 // Runs the pending-upload lookup with the binder type as the read source.
			 existingInCcbPreStaging = amrCommonUtil.existingInCcbMrPreStaging(badgeNumber,binderType);
			 if(!existingInCcbPreStaging){
				logger.info("***badgeNumber ***" + badgeNumber);
		    	logger.info("*** not existing in CCB MR pre stagings ***");
				// A badge found in neither place moves on to the next configuration without
				// touching the map.
				continue;
			 }
			    existingInCcbPreStaging = true;
		    	checkInStagingMap.put("existingInCcbPreStaging", Boolean.TRUE);
		    	logger.info("***badgeNumber ***" + badgeNumber);
		    	logger.info("***existingInCcbPreStaging ***" + existingInCcbPreStaging);
				// The first staging hit ends the loop, so later configurations are not checked.
				break;
		}
		return checkInStagingMap;	
	}
	
	
	/**
	 * 
	 * @param dwnHdr_Id
	 * @return
	 */
	public CmAmrUpHdr_Id gettingPrimaryKeyOfUpldHdr(String dwnHdr_Id){
		// Finds the upload header tied to one download header and returns its id, or null when
		// none exists.
		logger.info("*** Start TimeStamp- gettingPrimaryKeyOfUpldHdr() ***" + new Timestamp(System.currentTimeMillis()));
		List<CmAmrUpHdr_Id> amrUpldHdrIdList = new ArrayList<CmAmrUpHdr_Id>();
		CmAmrUpHdr_Id amrUpHdr_Id = null;
		StringBuffer qryBuff = new StringBuffer();
		qryBuff.append(" from CmAmrUpHdr upldHdr ");
		qryBuff.append(" where upldHdr.dwnldId = :dwnldId ");
		Query<CmAmrUpHdr_Id> primaryKeyQry = createQuery(qryBuff.toString());
		// The id string is bound unchanged, without trimming.
		primaryKeyQry.bindId("dwnldId", new CmAmrDwnHdr_Id(dwnHdr_Id));
		primaryKeyQry.addResult("uploadHdrId", "upldHdr.id");
		// The query has no ordering, so if more than one header matches, which one comes first
		// depends on the database.
		amrUpldHdrIdList = primaryKeyQry.list();
		if(amrUpldHdrIdList.size() > 0) {
			logger.info("*** amrUpldHdrIdList size " + amrUpldHdrIdList.size());
			// Only the first id is kept; the rest are ignored.
			amrUpHdr_Id = amrUpldHdrIdList.get(0);
		}
		logger.info("*** End TimeStamp- gettingPrimaryKeyOfUpldHdr() ***" + new Timestamp(System.currentTimeMillis()));
		// Callers must handle null before passing the result to getBadgeNbrListFromUpDtl, which
		// dereferences it.
		return amrUpHdr_Id;
	}
	
	
	/** 
	 * @return
	 */
	public List<String> getBadgeNbrListFromUpDtl(CmAmrUpHdr_Id amrUpHdr_Id){
		// Collects the trimmed badge numbers of every detail row under one upload header; the
		// header id must not be null.
		logger.info("*** Start TimeStamp- getBadgeNbrListFromUpDtl() ***" + new Timestamp(System.currentTimeMillis()));
		List<String> badgeNbrInUpDtlList = new ArrayList<String>();
		// Reads the header's child collection through the entity, so no separate query string is
		// built here.
		CmAmrUpHdrCmAmrUpDtls amrUpHdrCmAmrUpDtls = amrUpHdr_Id.getEntity().getCmAmrUpDtls();
		Set<CmAmrUpDtl> amrUpDtlSet = amrUpHdrCmAmrUpDtls.asSet();// getting child details
		// Order follows the set's iteration order, and two details with the same badge give two
		// equal entries.
		for (Iterator<CmAmrUpDtl> dtlIterator = amrUpDtlSet.iterator(); dtlIterator.hasNext();) {	
			CmAmrUpDtl amrUpDtl = dtlIterator.next();
			// Each detail must have a badge number, since it is trimmed without a null check.
			String badgeNumber = amrUpDtl.getBadgeNumber().trim();
			badgeNbrInUpDtlList.add(badgeNumber);
		}
	    // The list is the badgeNbrsInUpDtlList that the two pre-staging checks expect.
	    logger.info("*** badgeNbrInUpDtlList size " + badgeNbrInUpDtlList.size());
	    logger.info("*** End TimeStamp- getBadgeNbrListFromUpDtl() ***" + new Timestamp(System.currentTimeMillis()));
		return badgeNbrInUpDtlList;
	}
	
	/**
	 *  
	 * @param dwnHdrId
	 * @param dwnDtl
	 * @param getFistDayOfBinderInitMonth
	 * @param batchNbr
	 * @param binderType 
	 * @return
	 */
	public boolean populateDataInToAmrRdReq(CmAmrDwnHdr_Id dwnHdrId, CmAmrDwnDtl dwnDtl,DateTime getFistDayOfBinderInitMonth,
			BigInteger batchNbr, String binderType){
		// Creates one request row from a download header and one of its detail rows; returns false
		// if creation throws or yields null.
		logger.info("*** Start TimeStamp- populateDataInToAmrRdReq() ***"  + new Timestamp(System.currentTimeMillis()));
		logger.info("*** In populateDataInToAmrRdReq() method ***" );
		logger.info("*** dwnHdrId ***" + dwnHdrId);
		logger.info("*** dwnDtl.getAccountId() ***" + dwnDtl.getAccountId());
		boolean populated = false;
		// Header fields are trimmed directly, so bill cycle, outbound message id and group code
		// must all be present on the header.
		String binderCode = dwnHdrId.getEntity().getBillCycle().trim();
		Date WinStartDate = dwnHdrId.getEntity().getWindowStartDate();
		Date WinEndDate = dwnHdrId.getEntity().getWindowEndDate();
		String outMsgId = dwnHdrId.getEntity().getOutboundMessageId().trim();
		String groupCode = dwnHdrId.getEntity().getGroupCd().trim();
		logger.info("*** Binder Type is ***" + dwnHdrId.getEntity().getBinderType());
		logger.info("*** Binder code is ***" + binderCode);
		logger.info("*** Outbound message Id is ***" + outMsgId);
		logger.info("*** Window start date is ***" + WinStartDate);
		logger.info("*** Window end date is ***" + WinEndDate);
		logger.info("*** Binder initialization date is ***" + dwnHdrId.getEntity().getBinderInitDttm());
		logger.info("*** groupCode ***" + groupCode );
	    //  dwnDtl entity
		String acctId = dwnDtl.getAccountId().trim();
		String meterId = dwnDtl.getMeter().trim();
		String badgeNumber = dwnDtl.getBadgeNumber().trim();
		String manufacturer = dwnDtl.getManufacturer().trim();
		String serialNumber = dwnDtl.getSerialNumber().trim();
		Account_Id acountId = new Account_Id(acctId);
		// The division is taken from the account entity loaded by the detail's account id, not
		// from the header.
		String division = acountId.getEntity().getDivisionId().getIdValue().trim();
		ServicePoint_Id spId = dwnDtl.fetchIdServicePoint().getId();
		logger.info("*** acctId ***" + acctId);
		logger.info("*** meterId ***" + meterId);
		logger.info("*** badgeNumber ***" + badgeNumber);
		logger.info("*** manufacturer ***" + manufacturer);
		logger.info("*** serialNumber ***" + serialNumber);
		logger.info("*** spId ***" + spId);
		CmAmrReqDwn_DTO dwn_DTO = new CmAmrReqDwn_DTO();
		// The request row points back to its header by the trimmed header id.
		dwn_DTO.setDwnldId(dwnHdrId.getIdValue().trim());
		StringBuffer transctionId = null;
		StringBuffer dateTime = null;
		transctionId = new StringBuffer("SYNC");
		dateTime = new StringBuffer();
		// The date parts are appended as plain numbers without padding or separators, and the
		// batch number is appended last.
		dateTime.append(getFistDayOfBinderInitMonth.getDay()).append(getFistDayOfBinderInitMonth.getMonth())
				.append(getFistDayOfBinderInitMonth.getYear()).append(getFistDayOfBinderInitMonth.getHours())
				.append(getFistDayOfBinderInitMonth.getMinutes()).append(batchNbr);
		// Example: binder type "AMR", day 1, month 12, year Y, hour 0, minute 0, batch 7 gives
		// SYNCAMRREQ112Y007, with Y written out in full.
		if("AMR".equalsIgnoreCase(binderType)){
			// Each of the four accepted binder types builds the same pattern, only the type text
			// differs.
			dwn_DTO.setBatchJobId(transctionId.append(binderType).append("REQ").
					append(dateTime).toString());
		}
		else if("CMRI".equalsIgnoreCase(binderType)){
			dwn_DTO.setBatchJobId(transctionId.append(binderType).append("REQ").
					append(dateTime).toString());
		}
		else if("MDM".equalsIgnoreCase(binderType)){
			dwn_DTO.setBatchJobId(transctionId.append(binderType).append("REQ").
					append(dateTime).toString());
		}
		else if("MDMSM".equalsIgnoreCase(binderType)){
			dwn_DTO.setBatchJobId(transctionId.append(binderType).append("REQ").
					append(dateTime).toString());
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
		// The read time on the request is the first-day value the caller passed, not the current
		// time.
		dwn_DTO.setReadDateTime(getFistDayOfBinderInitMonth);
		dwn_DTO.setGroupCd(groupCode);
		dwn_DTO.setOutboundMessageId(outMsgId);
		// The fixed flag "Y" and status "P" below are written as literal codes on every request
		// row.
		dwn_DTO.setFinalBillFlg("Y");
		dwn_DTO.setReqDwnldStatus("P");
		// The binder type is stored as passed, so its case is kept even though the branches above
		// ignore case.
		dwn_DTO.setAmrOrCmri(binderType);
		// The creation time is the system time at the moment this row is built.
		dwn_DTO.setCreationDateTime(DateTime.getSystemDateTime());	
		// The pre-check id is read from the header and trimmed, so it must be present.
		dwn_DTO.setPreChkID(dwnHdrId.getEntity().getPreChkID().trim());
		CmAmrReqDwn reqDwn = null;
		try{
		// newEntity writes the row; failures surface as RuntimeException and are turned into a
		// false return.
		reqDwn = dwn_DTO.newEntity();
		}
		catch(RuntimeException ex){
			logger.info("*** Proble ocurred during populating download req object ***"+ex.getStackTrace());
			return populated;
		}
		// true only when the created entity is not null.
		if(!isNull(reqDwn)){
			populated = true;
		}
		else{
			logger.info("*** Problems in populating the data in AMR request object ***");
		}
		logger.info("*** End TimeStamp- populateDataInToAmrRdReq() ***" + new Timestamp(System.currentTimeMillis()));
	    return populated;						
	}
	
	/**
	 * 
	 * @param threadWorkUnitList
	 * @return
	 */
	public List<ThreadWorkUnit> setReturnOfGetJobWork( List<ThreadWorkUnit> threadWorkUnitList){
		// Appends one work unit with a null primary id to the caller's list and returns that same
		// list, so the caller's list is changed in place.
		logger.info("*** Start TimeStamp- setReturnOfGetJobWork() ***" + new Timestamp(System.currentTimeMillis()));
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		threadWorkUnit.setPrimaryId(null);
		threadWorkUnitList.add(threadWorkUnit);
		logger.info("*** End TimeStamp- setReturnOfGetJobWork() ***" + new Timestamp(System.currentTimeMillis()));
		return threadWorkUnitList;
	}
	
	/**
	 * 
	 * @param mtrConfigId
	 * @param binderType
	 * @param badgeNbr
	 * @return
	 */
	public String populateMeterReadForAmr(MeterConfiguration_Id mtrConfigId, String binderType, String badgeNbr) {
		// Creates a meter read through the meter read creator, with register reads and one remark,
		// and returns its trimmed id or null if creation throws.
		String mrId = null;
		MeterReadCreator mtrReadCreator = new MeterReadCreator_Impl(); 
		MeterReadCreatorData creatorData = new MeterReadCreatorData_Impl();
		// The new read is billable and not trended; its read time is the current system time.
		creatorData.setCanUseOnBill(Bool.TRUE);
		creatorData.setIsTrended(Bool.FALSE);
		logger.info("***binderType "+binderType);
		// The binder type is used as the read source id, so it must name an existing source.
		creatorData.setMeterReadSource(new MeterReadSource_Id(binderType).getEntity());
		creatorData.setReadDateTime(getSystemDateTime());
		// One register read per register of the badge, each with a zero reading; a badge with no
		// registers gives an empty list.
		List<MeterReadCreatorRegisterReadData> regReadDataList = prepareDataForRegRead(badgeNbr);
		creatorData.setRegisterReadDataList(regReadDataList);
		// The single remark uses the fixed remark code "PL".
		List<MeterReadCreatorRemarkData> remarkDataList =  prepareDataForMtrReadRemark("PL");
		creatorData.setRemarkDataList(remarkDataList);
		try{
     	// addMeterRead writes the read and its children together for the configuration entity.
     	MeterRead meterRead = mtrReadCreator.addMeterRead(mtrConfigId.getEntity(), creatorData);
     	mrId = meterRead.getId().getIdValue().trim();
        logger.info("*** Generated meterRead Id "+meterRead.getId().getIdValue().trim());
        return mrId;
		}
		catch(RuntimeException ex){
		 logger.info("*** Error in populating  "+ex.getStackTrace());	
		 logger.info("*** Error in populating  ***"+ex.getMessage());
		 // On failure mrId is still null, so null is what callers see.
		 return mrId;
		}
	}
	
	/**
	 * 
	 * @param mtrReadREmark
	 * @return
	 */
	public List<MeterReadCreatorRemarkData> prepareDataForMtrReadRemark(String mtrReadREmark) {		
		// Builds a one-element remark list for the meter read creator from a remark code.
		MeterReadCreatorRemarkData creatorRemarkData;
		MeterReadRemark_DTO meterReadRemark_DTO;
		List<MeterReadCreatorRemarkData> remarkDataList = new ArrayList<MeterReadCreatorRemarkData>();
		meterReadRemark_DTO = new MeterReadRemark_DTO();
		MeterReaderRemark_Id readerRemark_Id = new MeterReaderRemark_Id(mtrReadREmark);
		// The read half of the id is the null read id, since the read has not been created when
		// this list is built.
		MeterReadRemark_Id readRemark_Id = new MeterReadRemark_Id(readerRemark_Id.getEntity(),
				MeterRead_Id.NULL.getEntity());
		meterReadRemark_DTO.setId(readRemark_Id);	
		// Version starts at 1 and the remark is marked eligible for processing.
		meterReadRemark_DTO.setVersion(1);
		meterReadRemark_DTO.setIsEligibleForProcessing(Bool.TRUE);					
		creatorRemarkData = new MeterReadCreatorRemarkData_Impl(); 
		creatorRemarkData
				.setMeterReadRemarkDto(meterReadRemark_DTO);
		remarkDataList.add(creatorRemarkData);
		// Always exactly one entry, whatever code is passed.
		return remarkDataList;
	}
	
	/**
	 * 
	 * @param badgeNbr
	 * @return
	 */
	public List<MeterReadCreatorRegisterReadData> prepareDataForRegRead (String badgeNbr) {
		// Builds creator register-read entries from getRegisterDetails, one per register row of
		// the badge.
		List<MeterReadCreatorRegisterReadData> regReadDataList = new ArrayList<MeterReadCreatorRegisterReadData>();
		// adding UOM, TOU
		List<RegisterDetail> registerDtlList = getRegisterDetails(badgeNbr);
		for(RegisterDetail regDetail : registerDtlList){
			BigInteger seq = regDetail.getSequence();
			MeterReadCreatorRegisterReadData creatorRegisterReadData = new MeterReadCreatorRegisterReadData_Impl();
			creatorRegisterReadData.setIsHighLowReviewed(Bool.FALSE);
			// The register's own sequence is used as the read sequence, so each entry lines up
			// with one register.
			creatorRegisterReadData.setReadSequence(seq);
			creatorRegisterReadData.setReadType(ReadTypeLookup.constants.REGULAR);
			// BigDecimal here is the ICU class from the imports, not java.math.BigDecimal; every
			// reading starts at zero.
			creatorRegisterReadData.setRegisterReading(BigDecimal.ZERO);
			regReadDataList.add(creatorRegisterReadData);
		}
		return regReadDataList;
	}
	
	/**
	 * 
	 * @param mtrConfigId
	 * @param mrSource
	 * @return
	 */

	public MeterRead_Id populateMeterRead(String mtrConfigId, String mrSource ){
		// Writes a bare meter read for a configuration and source and returns its id, or null when
		// creation throws.
		logger.info("*** Start TimeStamp- populateMeterRead() ***" + new Timestamp(System.currentTimeMillis()));
		MeterRead_Id meterReadId = null;
		MeterRead meterRead = null;
		try{
		MeterRead_DTO meterReadDto = new MeterRead_DTO();
		// Both ids are built from the strings as passed, without trimming.
		meterReadDto.setMeterConfigurationId(new MeterConfiguration_Id(mtrConfigId));
		meterReadDto.setMeterReadSourceId(new MeterReadSource_Id(mrSource));
		// The read time is the current system time and the read is usable on a bill, matching the
		// billable filter in the consumed-reading queries.
		meterReadDto.setReadDateTime(getSystemDateTime());
		meterReadDto.setVersion(1);
		meterReadDto.setCanUseOnBill(Bool.valueOf(true));
		logger.info("*** MtrConfigId populating ***" + meterReadDto.getMeterConfigurationId());
		// newEntity writes the row; the id is then read from the created entity.
		meterRead = meterReadDto.newEntity();
		meterReadId = meterRead.getId();
		}
		catch(RuntimeException e){
			logger.info("*** Exception during populating main Meter Read obj ***"+ e.getStackTrace());
			e.printStackTrace();
		}
		logger.info("*** End TimeStamp- populateMeterRead() ***" + new Timestamp(System.currentTimeMillis()));
	    // Callers must check for null before passing this id on to populateRegisterRead or
	    // populateMeterReadRemark.
	    return meterReadId;
	}
	
	/**
	 * 
	 * @param amrCommonUtil
	 * @param badgeNbr
	 * @param meterReadId
	 * @return
	 */
	
	public boolean populateRegisterRead(CmAmrCommonUtil amrCommonUtil,String badgeNbr,MeterRead_Id meterReadId){
		// Writes one register read per register of the badge, all tied to meterReadId; returns
		// true only if all were created.
		logger.info("*** Start TimeStamp- populateRegisterRead() ***" + new Timestamp(System.currentTimeMillis()));
		boolean populatedRegRead = false;
		RegisterRead registerRead = null;
		RegisterRead_Id registerReadId = null;
		String regId = null;
		// The lookup goes through the passed instance, not this one.
		List<RegisterDetail> registerDtlList = amrCommonUtil.getRegisterDetails(badgeNbr);
		// No registers means no register reads, and false is returned.
		if(registerDtlList.size() > 0 ){
		for(RegisterDetail regDetail : registerDtlList){
		BigInteger seq = regDetail.getSequence();
		regId = regDetail.getRegisterId();
		try{
		RegisterRead_DTO registerRead_DTO = new RegisterRead_DTO();
		// Each read is tied to its register by id and uses the register's sequence.
		registerRead_DTO.setRegisterId(new Register_Id(regId));
		registerRead_DTO.setSeq(seq);
		// Fixed values: reading 0, low limit 0, high limit 10, type REGULAR, not trended, not
		// reviewed.
		registerRead_DTO.setRegisterReading(BigDecimal.ZERO);
		registerRead_DTO.setHighLimit(BigDecimal.TEN);
		registerRead_DTO.setIsTrended(Bool.FALSE);
		registerRead_DTO.setIsHighLowReviewed(Bool.FALSE);
		registerRead_DTO.setLowLimit(BigDecimal.ZERO);
		registerRead_DTO.setMeterReadId(meterReadId);
		registerRead_DTO.setReadType(ReadTypeLookup.constants.REGULAR);
		registerRead_DTO.setVersion(1);
		// newEntity writes the register read at once, inside the loop.
		registerRead = registerRead_DTO.newEntity();
		registerReadId = registerRead.getId();
		}
		catch(RuntimeException e){
			logger.info("*** Error in populating in main reg read for badgeNbr *** " + badgeNbr);
			logger.info("*** Exception during populating the data in main reg read ***" + e.getMessage());	
			// Returns at the first failure; register reads made for earlier registers stay in
			// place.
			return populatedRegRead;
		}
		}
		// Reached only after every register in the list produced a read.
		populatedRegRead = true;
		}
		else{
			logger.info("---------------------------------------------------------------------");
			logger.info("*** No SEQ ,UOM, TOU existing for this Badge number ***" + badgeNbr );
			logger.info("---------------------------------------------------------------------");
		}
		logger.info("*** End TimeStamp- populateRegisterRead() ***" + new Timestamp(System.currentTimeMillis()));
		return populatedRegRead;
	}
	
	/**
	 * 
	 * @param meterReadId
	 * @param remark
	 * @return
	 */
	public boolean populateMeterReadRemark(MeterRead_Id meterReadId, String remark ){
		// Writes one remark row pairing a remark code with an existing meter read; returns false
		// if creation throws.
		logger.info("*** Start TimeStamp- populateMeterReadRemark() ***" + new Timestamp(System.currentTimeMillis()));
		boolean populated = false;
		try{
		MeterReadRemark_DTO meterReadRemark_DTO = new MeterReadRemark_DTO();
		MeterReaderRemark_Id readerRemark_Id = new MeterReaderRemark_Id(remark); 
		// Unlike prepareDataForMtrReadRemark, this id uses the real read id, so the read must
		// already exist.
		MeterReadRemark_Id readRemark_Id = new MeterReadRemark_Id(readerRemark_Id, meterReadId);
		meterReadRemark_DTO.setId(readRemark_Id);	
		meterReadRemark_DTO.setVersion(1);
		meterReadRemark_DTO.setIsEligibleForProcessing(Bool.TRUE);
		// The created entity is not kept; success is only signalled by reaching the next line.
		meterReadRemark_DTO.newEntity();	
		populated = true;
		}
		catch(RuntimeException ex){
			logger.info("*** Error in populating Meter Read Remark ***" + ex.getStackTrace());
		}
		logger.info("*** End TimeStamp- populateMeterReadRemark() ***" + new Timestamp(System.currentTimeMillis()));
		return populated;
	}
	
	/**
	 * 
	 * @param status
	 * @return
	 */
	public List<CmAmrUpHdr_Id> getPendingRecordsFrmPreUpldStgHdr(String status){
		// Lists upload header ids with the given status whose window covers today's system date.
		logger.info("*** Start TimeStamp- getPendingRecordsFrmPreUpldStgHdr() ***" + new Timestamp(System.currentTimeMillis()));
		List<CmAmrUpHdr_Id> uploadHdrIdList = new ArrayList<CmAmrUpHdr_Id>();
		StringBuffer qryBuff = new StringBuffer();
		qryBuff.append(" from CmAmrUpHdr upHdr ");
		qryBuff.append(" where upHdr.uploadStatus = :status ");
		// Window bounds are inclusive, the same rule as in getInitBindersFromMrDwnHdr.
		qryBuff.append(" and :date >= upHdr.windowStartDate ");
		qryBuff.append(" and :date <= upHdr.windowEndDate ");
		Query<CmAmrUpHdr_Id> binderQry = createQuery(qryBuff.toString());
		// The status is bound through the header's status property, so it is compared as that
		// property's type.
		binderQry.bindStringProperty("status",CmAmrUpHdr.properties.uploadStatus, status);
		// getDate drops the time part of the system date-time before comparing with the window
		// dates.
		binderQry.bindDate("date", getSystemDateTime().getDate());
		binderQry.addResult("uploadId", "upHdr.id");
		uploadHdrIdList = binderQry.list();
		logger.info("*** upload header Id list size ***"+uploadHdrIdList.size());
		if(uploadHdrIdList.size() > 0) {
			// The logging loop loads each header entity and trims its bill cycle, so bill cycle
			// must be present.
			for(CmAmrUpHdr_Id id : uploadHdrIdList){
				logger.info("*** uploadId ***"+id.getIdValue().trim());
				logger.info("*** Binder code ***"+id.getEntity().getBillCycle().trim());
			}
		}else{
			logger.info("*** There are no data in CCB upload pre staging table with Pending status ***");
		}
		logger.info("*** End TimeStamp- getPendingRecordsFrmPreUpldStgHdr() ***" + new Timestamp(System.currentTimeMillis()));
		return uploadHdrIdList;
	}
	
	/**
	 * 
	 * @param upHdr_Id
	 * @param uploadStatus
	 * @return
	 */
	
	public List<CmAmrUpDtl> getAllReadsFrmPreUpldStgDtl(CmAmrUpHdr_Id upHdr_Id,String uploadStatus){
		// Returns the detail entities of one upload header that have the given status.
		logger.info("*** Start TimeStamp- getAllReadsFrmPreUpldStgDtl() ***" + new Timestamp(System.currentTimeMillis()));
		List<CmAmrUpDtl> uploadDtlList = new ArrayList<CmAmrUpDtl>();
		StringBuffer qryBuff = new StringBuffer();
		qryBuff.append(" from CmAmrUpDtl upDtl ");
		// Details are found through the header part of their composite id.
		qryBuff.append(" where upDtl.id.amrUpload.id = :uploadId ");                                  // upload hdr id
	    qryBuff.append(" and upDtl.uploadStatus =:status");
		Query<CmAmrUpDtl> binderQry = createQuery(qryBuff.toString());
		// The header id is rebuilt from its trimmed value before binding.
		binderQry.bindId("uploadId",new CmAmrUpHdr_Id(upHdr_Id.getIdValue().trim()));
		binderQry.bindStringProperty("status", CmAmrUpDtl.properties.uploadStatus, uploadStatus);
		// No result column is added, so the rows are full detail entities rather than ids.
		uploadDtlList = binderQry.list();
		if(uploadDtlList.size() > 0) {
		for(CmAmrUpDtl dtlObj : uploadDtlList){
			logger.info("*** AcctId ***"+dtlObj.getAccountId());
			logger.info("*** Badge Number ***"+dtlObj.getBadgeNumber());
			logger.info("*** ReadDttm ***"+dtlObj.getReadDateTime());
			logger.info("*** Remark ***"+dtlObj.getMeterReaderRemark());
		}
		}
		else{
			logger.info("*** NO records in CCB upload dtls pre staging table against uploadId ***"+upHdr_Id.getIdValue().trim());
		}
		logger.info("*** End TimeStamp- getAllReadsFrmPreUpldStgDtl() ***" + new Timestamp(System.currentTimeMillis()));
		return uploadDtlList;
	}
	
	
	/**
	 * 
	 * @param upDtlObj
	 * @return 
	 */
	public MeterReadUpload_Id populateMtrReadStageUp(CmAmrUpDtl upDtlObj){
		// Copies one uploaded detail row into the upload staging entity and returns the new id, or
		// null when creation throws.
		logger.info("*** Start TimeStamp- populateMtrReadStageUp() ***" + new Timestamp(System.currentTimeMillis()));
		MeterReadUpload_DTO meterReadUpload_DTO = new MeterReadUpload_DTO();
		// The badge is trimmed, so it matches the trimmed badges used by
		// existingInCcbMrPreStaging.
		meterReadUpload_DTO.setBadgeNumber(upDtlObj.getBadgeNumber().trim());
		meterReadUpload_DTO.setReadDateTime(upDtlObj.getReadDateTime());
		// Status PENDING is what existingInCcbMrPreStaging searches, so a row staged here is found
		// by that check when the source matches.
		meterReadUpload_DTO.setMeterReadUploadStatus(MeterReadUploadStatusLookup.constants.PENDING);
		// The read source comes from the detail row; the id is built from it unchanged.
		meterReadUpload_DTO.setMeterReadSourceId(new MeterReadSource_Id(upDtlObj.getMeterReadSource()));
		meterReadUpload_DTO.setCanUseOnBill(Bool.valueOf(true));
		MeterReadUpload meterReadUpload = null;
		MeterReadUpload_Id meterReadUpload_Id = null;
		try{
		 // newEntity writes the staging row; its id is what the remark and register staging
		 // methods need.
		 meterReadUpload = meterReadUpload_DTO.newEntity();
		 meterReadUpload_Id = meterReadUpload.getId();
		 logger.info("*** Populated data in CCB Meter read staging ***");
		 logger.info("Meter Read Stage up Id ***********: "+meterReadUpload_Id);
		 logger.info("BadgeNumber*********"+meterReadUpload.getBadgeNumber());
		 logger.info("getReadDateTime"+meterReadUpload.getReadDateTime());
		 logger.info("getMeterReadUploadStatus"+meterReadUpload.getMeterReadUploadStatus());
		 logger.info("MeterReadSourceId"+meterReadUpload.getMeterReadSource().getId());
		 logger.info("getCanUseOnBill()"+meterReadUpload.getCanUseOnBill());
		}
		catch(RuntimeException e){
		 logger.info("*** Exception during populating Meter Read Stage up***" + e.getMessage());
		 logger.info("*** For Meter Badge number ***"+ upDtlObj.getBadgeNumber());
		 e.printStackTrace();
		}
		logger.info("*** End TimeStamp- populateMtrReadStageUp() ***" + new Timestamp(System.currentTimeMillis()));
		// null signals failure; callers must not pass it to populateMtrReadRemarkStageUp.
		return meterReadUpload_Id;
	}
	
	
	/**
	 * 
	 * @param upDtlObj
	 * @param mtrReadUpload_Id
	 */
	public boolean populateMtrReadRemarkStageUp(CmAmrUpDtl upDtlObj, MeterReadUpload_Id mtrReadUpload_Id){
		// Writes one remark staging row for an upload staging id from the detail's reader remark;
		// returns false if creation throws.
		logger.info("*** Start TimeStamp- populateMtrReadRemarkStageUp() ***" + new Timestamp(System.currentTimeMillis()));
		boolean populated = false;
		MeterReadRemarkUpload_DTO meterReadRemarkUpload_DTO = new MeterReadRemarkUpload_DTO();
		// The remark is trimmed before the try block, so a detail without a remark throws here
		// rather than returning false.
		String remark = upDtlObj.getMeterReaderRemark().trim();
		logger.info("** remark ***"+remark);
		MeterReaderRemark_Id meterReaderRemark_Id = new MeterReaderRemark_Id(remark);
		// The id pairs the remark code with the staging id, so the same remark cannot be staged
		// twice for one upload.
		MeterReadRemarkUpload_Id meterReadRemarkUpload_Id = new MeterReadRemarkUpload_Id(meterReaderRemark_Id,mtrReadUpload_Id);
		meterReadRemarkUpload_DTO.setId(meterReadRemarkUpload_Id);
		
		try{
			// The created entity is not kept; reaching the next line marks success.
			meterReadRemarkUpload_DTO.newEntity();
			populated = true;
			}
			catch(RuntimeException e){
			 logger.info("*** Exception during populating Meter Read Remark stage up ***" + e.getMessage());
			 e.printStackTrace();
			}
			logger.info("*** End TimeStamp- populateMtrReadRemarkStageUp() ***" + new Timestamp(System.currentTimeMillis()));
			return populated;
	}
	
	
	/**
	 * 
	 * @param badgeNbr
	 * @return
	 */
	public List<RegisterDetail> getRegisterDetails(String badgeNbr) {
		// Lists the sequence, unit of measure, time of use and id of each register of every meter
		// with the given badge.
		logger.info("*** Start TimeStamp- getRegisterDetails() ***" + new Timestamp(System.currentTimeMillis()));
		List<RegisterDetail> registerDtlList = new ArrayList<RegisterDetail>();
		StringBuffer qryBuff = new StringBuffer();
		// Registers are joined to meters through their configuration, so registers of all
		// configurations of that meter come back, with no filter on configuration.
		qryBuff.append(" from Register reg ,Meter mtr ");
		qryBuff.append(" where reg.meterConfiguration.meter.id = mtr.id ");
		// The badge is matched exactly as passed.
		qryBuff.append(" and mtr.badgeNumber =:badgeNbr ");
		Query<QueryResultRow> registerQry = createQuery(qryBuff.toString());
		registerQry.bindStringProperty("badgeNbr",Meter.properties.badgeNumber,badgeNbr);
		registerQry.addResult("sequence", "reg.seq");
		registerQry.addResult("uom", "reg.unitOfMeasure");
		registerQry.addResult("tou", "reg.timeOfUseId");
		registerQry.addResult("regId", "reg.id");
		// Each row holds the four named result columns; the casts below depend on the property
		// types returned.
		List<QueryResultRow> registerInfoList = registerQry.list();
		logger.info("*** registerInfoList ***"+registerInfoList.size());
		if(registerInfoList.size() > 0) {
		for (QueryResultRow row : registerInfoList) {
			BigInteger readSeq = (BigInteger) row.get("sequence");
			// Unit of measure arrives as an entity and time of use as an id, so they are read
			// differently below.
			UnitOfMeasure uom = (UnitOfMeasure) row.get("uom");
			TimeOfUse_Id tou = (TimeOfUse_Id)row.get("tou");
			Register_Id registerId = (Register_Id)row.get("regId");
			logger.info("------Before setting in to RegisterDetails object------------");
			logger.info("*** SEQUENCE ***"+readSeq);
			logger.info("*** UOM ***"+uom);
			logger.info("*** TOU ***"+tou);
			logger.info("*** regId ***"+registerId);
			RegisterDetail regDetail = null;
			// A register without time of use gets a null code; the unit of measure is always
			// dereferenced, so every register must have one.
			if(!isNull(tou)){
			regDetail = new RegisterDetail(readSeq,uom.getId().getIdValue().trim(),
					tou.getIdValue().trim(),registerId.getIdValue().trim());
			}
			else{
				regDetail = new RegisterDetail(readSeq,uom.getId().getIdValue().trim(),
						null,registerId.getIdValue().trim());	
			}
			// Entries keep the query's row order, which has no explicit ordering.
			registerDtlList.add(regDetail);
			logger.info("------After setting in to RegisterDetails object------------");
			logger.info("*** SEQUENCE ***"+regDetail.getSequence());
			logger.info("*** UOM ***"+regDetail.getUomCd());
			logger.info("*** TOU ***"+regDetail.getTouCd());
		    }
		  }
		  else{
		    logger.info("*** No SEQ ,UOM, TOU existing for this Badge number ***" + badgeNbr );
		  }
		logger.info("*** End TimeStamp- getRegisterDetails() ***" + new Timestamp(System.currentTimeMillis()));
	    // An empty list means the badge has no meter or no registers.
	    return registerDtlList;
	}
	
	
	
	/**
	 * 
	 * @param dtlId
	 * @param Status
	 */
	 public void populateUpldChildStatus(CmAmrUpDtl_Id dtlId, String Status){
		 // Sets the status of one upload detail row by copying its DTO, changing the status and
		 // writing the DTO back.
		 logger.info("*** Start TimeStamp- populateUpldChildStatus() ***" + new Timestamp(System.currentTimeMillis()));
		 CmAmrUpDtl upDtl = dtlId.getEntity();
		 CmAmrUpDtl_DTO amrUpDtl_DTO = upDtl.getDTO();
		 amrUpDtl_DTO.setUploadStatus(Status);
		 // The change reaches the entity only through setDTO; changing the DTO alone would not
		 // update the row.
		 upDtl.setDTO(amrUpDtl_DTO);
		 logger.info("*** End TimeStamp- populateUpldChildStatus() ***" + new Timestamp(System.currentTimeMillis()));
	}
	 
	 /**
	  * 
	  * @param dtlId
	  * @param stageUpId
	  */
	 public void populateUpldChildMrStageUpId(CmAmrUpDtl_Id dtlId, MeterReadUpload_Id stageUpId){
		 // Stores the upload staging id on one upload detail row through the same DTO
		 // copy-and-write-back pattern.
		 logger.info("*** Start TimeStamp- populateUpldChildMrStageUpId() ***" + new Timestamp(System.currentTimeMillis()));
		 // stageUpId must not be null; it is read here, outside the try block.
		 logger.info("*** StageUpId ***"+stageUpId.getIdValue());
		 try{
		 CmAmrUpDtl upDtl = dtlId.getEntity();
		 CmAmrUpDtl_DTO amrUpDtl_DTO = upDtl.getDTO();
		 // Only the id value string is stored on the detail, not the id object.
		 amrUpDtl_DTO.setMeterReadUploadStagingId(stageUpId.getIdValue()); 
		 upDtl.setDTO(amrUpDtl_DTO);
		 logger.info("*** StageUpId after setting in dto ***"+upDtl.getMeterReadUploadStagingId());
		 logger.info("*** End TimeStamp- populateUpldChildMrStageUpId() ***" + new Timestamp(System.currentTimeMillis()));
		 }
		 catch(RuntimeException e){
			 logger.info("*** Error during populating StagupId in to upload child obj ***");
			 logger.info("*** Error ***"+e.getStackTrace());
		 }
	}
	 
	 
	 /**
	 * 
	 * @return
	 */
	public List<QueryResultRow> gettingAllSdo(){
		// Lists service points of type "ADMIN" whose id starts with "SDO", each with its id and
		// the first address line of its premise.
		logger.info("*** Start TimeStamp- gettingAllSdo() ***" + new Timestamp(System.currentTimeMillis()));
	    String spType = "ADMIN";
	    ServicePointType_Id spTypeId = new ServicePointType_Id(spType);
		StringBuffer qryBuff = new StringBuffer();
		qryBuff.append(" from ServicePoint sp, ServicePointType spType,Premise prem");
		qryBuff.append(" where sp.spType=spType.id ");
		qryBuff.append(" and spType.id=:spType ");
		// The literal pattern has no user input; "%" matches any tail after the prefix.
		qryBuff.append(" and sp.id like 'SDO%' ");
		// Joining to the premise drops service points without a premise.
		qryBuff.append(" and sp.premise=prem.id ");
		Query<QueryResultRow> sdoQry = createQuery(qryBuff.toString());
		sdoQry.bindId("spType", (StringId) spTypeId);	  
		sdoQry.addResult("sdoId", "sp.id");
		sdoQry.addResult("address1","prem.address1");
		// The list created here is replaced by the query result.
		List<QueryResultRow> sdoList = new ArrayList<QueryResultRow>(2);
		sdoList = sdoQry.list();
		if(sdoList.size() > 0) {
			logger.info("*** default, sdoList ***"+sdoList.size());
			
		}
		else{
			logger.info("*** No SDO existing in system ***");
		}
		logger.info("*** End TimeStamp- gettingAllSdo() ***" + new Timestamp(System.currentTimeMillis()));
		return sdoList;
	}
	
	
	/**
	 * 
	 * @param sdoId
	 * @return
	 */
	public List<QueryResultRow> gettingSdo(String sdoId){
		// Same search as gettingAllSdo, but the id prefix comes from the caller.
		logger.info("*** Start TimeStamp- gettingSdo() ***" + new Timestamp(System.currentTimeMillis()));
	    String spType = "ADMIN";
	    // quotes are doubled so the id stays a string literal
	    String sdo_Id =sdoId.replace("'", "''").concat("%");
	    ServicePointType_Id spTypeId = new ServicePointType_Id(spType);
		StringBuffer qryBuff = new StringBuffer();
		qryBuff.append(" from ServicePoint sp, ServicePointType spType,Premise prem");
		qryBuff.append(" where sp.spType=spType.id ");
		qryBuff.append(" and spType.id=:spType ");
		// The pattern is written into the query text rather than bound.
		qryBuff.append(" and sp.id like " + "'" + sdo_Id + "'" + " ");
		qryBuff.append(" and sp.premise=prem.id ");
		Query<QueryResultRow> sdoQry = createQuery(qryBuff.toString());
		sdoQry.bindId("spType", (StringId) spTypeId);	  
		sdoQry.addResult("sdoId", "sp.id");
		sdoQry.addResult("address1","prem.address1");
		List<QueryResultRow> sdoList = new ArrayList<QueryResultRow>(2);
		sdoList = sdoQry.list();
		if(sdoList.size() > 0) {
			logger.info("*** sdoList ***"+sdoList.size());
		}
		else{
			logger.info("*** No SDO existing in system for sdoId ***"+sdoId);
		}
		logger.info("*** End TimeStamp- gettingSdo() ***" + new Timestamp(System.currentTimeMillis()));
		return sdoList;
	}
	
	/**
	 * 
	 * @param hdr_Id
	 * @param noOfRecords
	 */
	public void populateNoOfRecordUploaded(CmAmrUpHdr_Id hdr_Id, int noOfRecords){
		 // Writes the record count onto an upload header through the DTO copy-and-write-back
		 // pattern.
		 logger.info("*** Start TimeStamp- populateNoOfRecordUploaded() ***" + new Timestamp(System.currentTimeMillis()));
		 CmAmrUpHdr amrUpHdr = hdr_Id.getEntity();
		 CmAmrUpHdr_DTO amrUpHdr_DTO = amrUpHdr.getDTO();
		 // The int is widened to BigInteger, so any int value fits.
		 amrUpHdr_DTO.setTotalRecord(BigInteger.valueOf(noOfRecords));
		 amrUpHdr.setDTO(amrUpHdr_DTO);
		 logger.info("*** End TimeStamp- populateNoOfRecordUploaded() ***" + new Timestamp(System.currentTimeMillis()));
	}
	
	
	/**
	 * 
	 * @param upDtlObj
	 * @param mtrReadUploadId
	 * @param registerDtlList
	 * @return
	 */
	public boolean populateRegReadingStageUpEightTod(CmAmrUpDtl upDtlObj,MeterReadUpload_Id mtrReadUploadId,List<RegisterDetail> registerDtlList){
		 // Writes one register reading staging row per register under an upload staging id,
		 // choosing the reading by unit of measure and one of eight time-of-use codes.
		 logger.info("*** Start TimeStamp- populateRegReadingStageUp() ***"  + new Timestamp(System.currentTimeMillis()));
		 // Set true by any successful row and never reset, so one success among several failures
		 // still returns true.
		 boolean populated = false;
		 // A new DTO is made for each register, so a register no branch matches keeps no reading
		 // of the register before it.
		 for(RegisterDetail regDetail : registerDtlList){
			 ReaderRemarkUpload_DTO readerRemarkUpload_DTO = new ReaderRemarkUpload_DTO();
			 BigInteger seq = regDetail.getSequence();
			 // The unit code is trimmed but the time-of-use code is not, so a padded time-of-use
			 // code matches none of the branches below.
			 String uomCd = regDetail.getUomCd().trim();
			 String touCd = regDetail.getTouCd();
			 // The row key is the staging entity plus the register sequence, so two registers with
			 // the same sequence collide.
			 ReaderRemarkUpload_Id readerRemarkUpload_Id = new ReaderRemarkUpload_Id(mtrReadUploadId.getEntity(), seq);
			 readerRemarkUpload_DTO.setId(readerRemarkUpload_Id);
			 readerRemarkUpload_DTO.setIsHighLowReviewed(Bool.TRUE);
			 readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.REGULAR);
			 // A null code still produces a TimeOfUse_Id, built from null.
			 if(!isNull(touCd)){
				 readerRemarkUpload_DTO.setTimeOfUseId(new TimeOfUse_Id(touCd.trim()));
			 }else{
				 readerRemarkUpload_DTO.setTimeOfUseId(new TimeOfUse_Id(touCd)); 
			 }
			 readerRemarkUpload_DTO.setUnitOfMeasureId(new UnitOfMeasure_Id(uomCd));
			 readerRemarkUpload_DTO.setVersion(1);
			 
			 /* KWH Cases */
			 if("KWH".equals(uomCd) && isNull(touCd) ){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKWH());
			 }
			 else if("KWH".equals(uomCd) && "22-5:30".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod1());
			 }else if("KWH".equals(uomCd) && "5:30-08".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod2());
			 }else if("KWH".equals(uomCd) && "08-17:30".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod3());
			 }else if("KWH".equals(uomCd) && "17:30-18".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod4());
			 }else if("KWH".equals(uomCd) && "18-18:30".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod5());
			 }else if("KWH".equals(uomCd) && "18:30-19".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod6());
			 }else if("KWH".equals(uomCd) && "19-21".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod7());
			 }else if("KWH".equals(uomCd) && "21-22".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod8());
			 }
			 
			 
			 /* KVAH Cases */
			 else if("KVAH".equals(uomCd) && isNull(touCd) ){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKvah());
			 }
			 else if("KVAH".equals(uomCd) && "22-5:30".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod1());
			 }else if("KVAH".equals(uomCd) && "5:30-08".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod2());
			 }else if("KVAH".equals(uomCd) && "08-17:30".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod3());
			 }else if("KVAH".equals(uomCd) && "17:30-18".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod4());
			 }else if("KVAH".equals(uomCd) && "18-18:30".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod5());
			 }else if("KVAH".equals(uomCd) && "18:30-19".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod6());
			 }else if("KVAH".equals(uomCd) && "19-21".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod7());
			 }else if("KVAH".equals(uomCd) && "21-22".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod8());
			 }
			 
			 /* KVA Cases */
			 else if("KVA".equals(uomCd) && isNull(touCd) ){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKva());
			 }
			 else if("KVA".equals(uomCd) && "22-5:30".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod1());
			 }else if("KVA".equals(uomCd) && "5:30-08".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod2());
			 }else if("KVA".equals(uomCd) && "08-17:30".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod3());
			 }else if("KVA".equals(uomCd) && "17:30-18".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod4());
			 }else if("KVA".equals(uomCd) && "18-18:30".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod5());
			 }else if("KVA".equals(uomCd) && "18:30-19".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod6());
			 }else if("KVA".equals(uomCd) && "19-21".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod7());
			 }else if("KVA".equals(uomCd) && "21-22".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod8());
			 }
			 
			 /* KW Case */
			 else if("KW".equals(uomCd)  && isNull(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKw());
			 }
			 
			//populating data into register read staging
			 try{
			 // Each row is written as soon as it is built, so rows made before a failure remain.
			 readerRemarkUpload_DTO.newEntity();
			 populated =true;
			 }
			 catch(RuntimeException e){
				 logger.info("*** Exception during populating register reading in Register read staging ***");
				 e.printStackTrace();
			 }
		 }
		 logger.info("*** End TimeStamp- populateRegReadingStageUp() ***" + new Timestamp(System.currentTimeMillis()));
		 return populated;
	}
	
	
	/**
	 * 
	 * @param upDtlObj
	 * @param mtrReadUploadId
	 * @param registerDtlList
	 * @return
	 */
	public boolean populateRegReadingStageUp(CmAmrUpDtl upDtlObj,MeterReadUpload_Id mtrReadUploadId,List<RegisterDetail> registerDtlList){
		 // Seven-code variant of the register staging builder; the only difference is the
		 // time-of-use codes and which getter each maps to.
		 logger.info("*** Start TimeStamp- populateRegReadingStageUp() ***" + new Timestamp(System.currentTimeMillis()));
		 // true as soon as one row is created, the same rule as the eight-code version.
		 boolean populated = false;
		 for(RegisterDetail regDetail : registerDtlList){
			 ReaderRemarkUpload_DTO readerRemarkUpload_DTO = new ReaderRemarkUpload_DTO();
			 BigInteger seq = regDetail.getSequence();
			 String uomCd = regDetail.getUomCd().trim();
			 // The code is compared untrimmed here too.
			 String touCd = regDetail.getTouCd();
			 // Rows are keyed by staging entity and register sequence, as in the eight-code
			 // version.
			 ReaderRemarkUpload_Id readerRemarkUpload_Id = new ReaderRemarkUpload_Id(mtrReadUploadId.getEntity(), seq);
			 readerRemarkUpload_DTO.setId(readerRemarkUpload_Id);
			 readerRemarkUpload_DTO.setIsHighLowReviewed(Bool.TRUE);
			 readerRemarkUpload_DTO.setReadType(ReadTypeLookup.constants.REGULAR);
			 if(!isNull(touCd)){
				 readerRemarkUpload_DTO.setTimeOfUseId(new TimeOfUse_Id(touCd.trim()));
			 }else{
				 readerRemarkUpload_DTO.setTimeOfUseId(new TimeOfUse_Id(touCd)); 
			 }
			 readerRemarkUpload_DTO.setUnitOfMeasureId(new UnitOfMeasure_Id(uomCd));
			 readerRemarkUpload_DTO.setVersion(1);
			 
			 /* KWH Cases */
			 if("KWH".equals(uomCd) && isNull(touCd) ){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKWH());
			 }
			 else if("KWH".equals(uomCd) && "22-5:30".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod1());
			 }else if("KWH".equals(uomCd) && "5:30-08".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod2());
			 }else if("KWH".equals(uomCd) && "08-18".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod3());
			 }else if("KWH".equals(uomCd) && "18-18:30".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod4());
			 }else if("KWH".equals(uomCd) && "18:30-19".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod5());
			 }else if("KWH".equals(uomCd) && "19-21".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod6());
			 }else if("KWH".equals(uomCd) && "21-22".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKwhTod7());
			 }
			 
			 
			 /* KVAH Cases */
			 else if("KVAH".equals(uomCd) && isNull(touCd) ){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKvah());
			 }
			 else if("KVAH".equals(uomCd) && "22-5:30".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod1());
			 }else if("KVAH".equals(uomCd) && "5:30-08".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod2());
			 }else if("KVAH".equals(uomCd) && "08-18".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod3());
			 }else if("KVAH".equals(uomCd) && "18-18:30".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod4());
			 }else if("KVAH".equals(uomCd) && "18:30-19".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod5());
			 }else if("KVAH".equals(uomCd) && "19-21".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod6());
			 }else if("KVAH".equals(uomCd) && "21-22".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvahTod7());
			 }
			 
			 /* KVA Cases */
			 else if("KVA".equals(uomCd) && isNull(touCd) ){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKva());
			 }
			 else if("KVA".equals(uomCd) && "22-5:30".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod1());
			 }else if("KVA".equals(uomCd) && "5:30-08".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod2());
			 }else if("KVA".equals(uomCd) && "08-18".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod3());
			 }else if("KVA".equals(uomCd) && "18-18:30".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod4());
			 }else if("KVA".equals(uomCd) && "18:30-19".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod5());
			 }else if("KVA".equals(uomCd) && "19-21".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod6());
			 }else if("KVA".equals(uomCd)  && "21-22".equals(touCd)){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getKvaTod7());
			 }
			 
			 /* KW Case */
			 else if("KW".equals(uomCd) && isNull(touCd) ){
				 readerRemarkUpload_DTO.setRegisterReading(upDtlObj.getRegReadKw());
			 }
			 
			//populating data into register read staging
			 try{
			 // A failure is logged and the loop moves on to the next register.
			 readerRemarkUpload_DTO.newEntity();
			 populated =true;
			 }
			 catch(RuntimeException e){
				 logger.info("*** Exception during populating register reading in Register read staging ***");
				 e.printStackTrace();
			 }
		 }
		 logger.info("*** End TimeStamp- populateRegReadingStageUp() ***" + new Timestamp(System.currentTimeMillis()));
		 return populated;
	}
	
	
	/**
	 * 
	 * @param binderInitDate
	 * @return
	 */
	public DateTime getFistDayOfBinderInitMonth(Date binderInitDate){
		// Returns midnight on day 1 of the month and year of the given date; for an input on day
		// 17 of month 5 it gives day 1 of month 5 at 00:00:00.
		logger.info("*** Start TimeStamp- getFistDayOfBinderInitMonth() ***" + new Timestamp(System.currentTimeMillis()));
		int binderInitMonth = binderInitDate.getMonth();
		int binderInitYear = binderInitDate.getYear();
		int firstDay = 1;
		int hour = 0;
		int min = 0;
		int sec = 0;
		// Month and year are passed on as read from the input, so the result uses the same month
		// numbering as Date.
		DateTime fstDayOfBinderInitMonth = new DateTime(binderInitYear, binderInitMonth, firstDay, hour, min, sec);
		logger.info("*** FirstDay of Binder init month " + fstDayOfBinderInitMonth);
		logger.info("*** End TimeStamp- getFistDayOfBinderInitMonth() ***" + new Timestamp(System.currentTimeMillis()));
		return fstDayOfBinderInitMonth;
	}
	
	
	
	/**
	 * Holds one register's sequence, unit-of-measure code, time-of-use code and register id. It is
	 * an inner class, so each instance needs an enclosing CmAmrCommonUtil; getRegisterDetails
	 * makes them.
	 */
	public class RegisterDetail {
		
		 BigInteger sequence = null;
		 String uomCd = null;
		 String touCd = null;
		 String registerId = null;
		 
		 /**
		  * Values are stored as given; a null time-of-use code marks a register without one, which
		  * the staging builders test with isNull.
		  */
		 public RegisterDetail(BigInteger sequence,String uomCd,String touCd, String registerId){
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
		  * Combines all four fields with the factor 31, using 0 for a null field; with all fields
		  * null the result is 31 to the fourth, 923521.
		  */
		 @Override
		 public int hashCode() {
				final int prime = 31;
				int result = 1;
				result = prime * result + ((registerId == null) ? 0 : registerId.hashCode());
				result = prime * result + ((sequence == null) ? 0 : sequence.hashCode());
				result = prime * result + ((touCd == null) ? 0 : touCd.hashCode());
				result = prime * result + ((uomCd == null) ? 0 : uomCd.hashCode());
				return result;
		  }

		 /**
		  * Two details are equal when all four fields are equal, with null equal only to null;
		  * this agrees with hashCode.
		  */
		 @Override
		 public boolean equals(Object obj) {
				if (this == obj)
					return true;
				if (obj == null)
					return false;
				// Uses the exact class, so an instance of a subclass is never equal to a plain
				// RegisterDetail.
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
