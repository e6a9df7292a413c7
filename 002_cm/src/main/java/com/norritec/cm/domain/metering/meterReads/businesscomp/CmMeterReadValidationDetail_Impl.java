/*
 * Validates a current meter read against the previous read and against its own remarks, register
 * read types and pre-audit records, mostly reporting each failure through addError and a Boolean
 * result. The register comparisons share one path: getRegisterReadsValues sorts a read's register
 * reads into a map by unit of measure and by whether a TOU id is present, a helper adds per-TOD
 * values, and each current value is compared with its previous value, passing only when the
 * previous value is not greater. The reading-value checks run only for an active meter whose first
 * remark is outside an exclusion list, and they store that remark's id in the instance field
 * mrtrRem. updateMeterStatusForAverageReadRemarks changes data by setting the meter status to
 * FAULTY; the other methods read entities, query pre-audit rows, build a request document and add
 * errors.
 */
package com.norritec.cm.domain.metering.meterReads.businesscomp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemarks;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Common validations for meter reads.
 */
public class CmMeterReadValidationDetail_Impl extends GenericBusinessComponent {

	/**
	 * Each method logs a Start and an End line carrying getSystemDateTime().getTime(), so a
	 * matching pair brackets one call. Several methods share the same label text, so a log line's
	 * label alone does not always identify which method wrote it.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmMeterReadValidationDetail_Impl.class);
	/**
	 * Instance state written by the three reading-value validators with the trimmed id of the
	 * current read's first remark. Each of them assigns it just before its exclusion test, so a
	 * value left over from an earlier call is never the one compared, but the field keeps the last
	 * value between calls.
	 */
	String mrtrRem = null;
	
	
	/**
	 * 
	 * This method validates the Meter Read by comparing its read date time with the last Meter Read
	 * 
	 * @param lastMeterRead
	 * @param currentMeterRead
	 * @return
	 */
	public Boolean validateMeterReadDate(MeterRead lastMeterRead, MeterRead currentMeterRead) {
		
		// Checks two ordering rules on read date times: the current read may not lie after the
		// system date time, and the previous read may not lie after the current read. The two
		// checks are independent, so one pair of reads can raise both errors. Both reads are
		// dereferenced without a null check, so callers must pass non-null reads that carry a read
		// date time.
		logger.info("*** Start TimeStamp- validateMeterReadDate()***" +  getSystemDateTime().getTime());
		
		// Nothing below changes this flag, so the method returns true in every case; a caller
		// learns of a failed date check only from the errors added through addError.
		Boolean meterReadDateValidation = true;
		//get the current meter reading and last reading
		DateTime currentMeterReadDate = currentMeterRead.getReadDateTime();		
		DateTime lastMeterReadDate = lastMeterRead.getReadDateTime();
		// Fetched after both read dates, this system date time is the upper bound for the
		// future-date check below.
		DateTime curreDateTime = getSystemDateTime();
		
		
		// isAfter is strict, so a read stamped exactly at the system date time passes; only a
		// later stamp adds the future-date error.
		if(currentMeterReadDate.isAfter(curreDateTime)) {			
			addError(MessageRepository.meterReadFutureDateValidation());
		}
		
			
		// Also strict: identical stamps on the two reads pass, while a previous read stamped five
		// minutes after the current read adds the ordering error.
		if(lastMeterReadDate.isAfter(currentMeterReadDate)) {			
			// The message receives the trimmed string forms of the current date first and the
			// previous date second, so the order of arguments matters to the text shown.
			addError(MessageRepository.meterReadDateValidation(currentMeterReadDate.toString().trim(), lastMeterReadDate.toString().trim()));
		}
		
		logger.info("*** End TimeStamp- validateMeterReadDate()***" +  getSystemDateTime().getTime());
		return meterReadDateValidation;
	}
	
	
/**
 * 
 * This method validates the Meter Read by comparing its register reads with the last Meter Read
 * 
 * @param lastMeterRead
 * @param currentMeterRead
 * @return
 */
	public Boolean validateMeterReadReadingValue(MeterRead lastMeterRead, MeterRead currentMeterRead) {
		
		// Compares every register value of the current read, a total plus seven TOD values for
		// each of eight units, with the matching value of the previous read, stopping at the first
		// pair whose previous value is greater. The comparison runs only when the current read is
		// non-null, its meter status is active, it has a first remark and that remark is outside
		// an eleven-code exclusion list.
		logger.info("*** Start TimeStamp- validateMeterReadReadingValue***" +  getSystemDateTime().getTime());
		// String concatenation logs a null previous read as null; such a read later skips the
		// whole comparison instead of failing.
		logger.info("*** lastMeterRead/currentMeterRead = " +  lastMeterRead + " / " +  currentMeterRead);
		// The returned result. It turns false only after the comparison chain fails, so the
		// missing-remark error, the inactive-meter path and the excluded-remark path all leave it
		// true.
		Boolean meterReadReadingValidation = true;
		// Gate for the comparison chain: every comparison runs only while this is true and
		// overwrites it with its own result, so the first failing pair ends the chain and later
		// pairs are neither compared nor reported.
		boolean readingValidationFlg = true;
		
		// Holds the first remark found on the current read, or stays null when the read has no
		// remarks at all.
		MeterReadRemark meterReadRemark = null;


		// Supplies the per-TOD values for a read id. It is created on every call, including calls
		// that never reach the TOD lookups.
		CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();
		// A null current read skips every check, adds no error and returns true.
		if(!isNull(currentMeterRead)) {
			logger.info("*** currentMeterRead is not null *** ");
	        // Only the first remark in the collection's iteration order is kept: the loop breaks
	        // after one element, and an empty collection leaves meterReadRemark null.
	        MeterReadRemarks currMeterReadRem = currentMeterRead.getRemarks();
	        for (MeterReadRemark meterReadRemark1 : currMeterReadRem) {
	        	meterReadRemark = meterReadRemark1;
	            break;
	        }
	        Boolean isMtrStsActive=false;
	        // Navigates read, meter configuration, meter and meter status. An inactive meter skips
	        // every later step, including the missing-remark error, and the method returns true.
	        isMtrStsActive = currentMeterRead.getMeterConfiguration().getMeter().getMeterStatus().isActive();
	        logger.info("*** Mtr status *** = "+currentMeterRead.getMeterConfiguration().getMeter().getMeterStatus());
			if(isMtrStsActive) {
				
		        // On an active meter, a read without any remark gets the noMrReadRemark error
		        // while the result stays true.
		        if(notNull(meterReadRemark)){
		        	
		             // Stores the trimmed remark id in the instance field so the exclusion test
		             // right below compares the same trimmed value.
		             mrtrRem = meterReadRemark.getId().getMeterReaderRemarkId().getIdValue().trim();
		            // If the first remark matches any of these eleven codes, the comparison is
		            // skipped and, because the flag is still true, no reading error follows; any
		            // other remark code goes on to the comparison. Each constant is compared
		            // through its toString form with exact, case-sensitive equals.
		            if(!(mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_ROUNDCOMPLETE_FAILED.toString()) || mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_PREMISE_LOCK.toString()) 
		            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_ADDRESS_N_TRACEABLE.toString()) 
		            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_CHANGE.toString()) 
		            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_READING_N_TAKEN.toString()) 
		            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_GLASS_BROKEN.toString())  
		            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_FAULTY.toString())  
		            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_HOL_MTR_BODY.toString())  
		            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_NOT_FOUND.toString()) 
		            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_BURNT.toString()) 
		            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_DEAD_STOP.toString())) ) {
		            	
		            	//Get Previous and current reads including TODs
		                if(!isNull(lastMeterRead)  ) {
		                	
		                	// Both reads pass through getRegisterReadsValues. From these maps only
		                	// one literal key per unit is read below; a key that is not present
		                	// returns null and that unit's total pair is then skipped.
		                	Map<String, Object> previousReadingMap = getRegisterReadsValues(lastMeterRead);
		                	Map<String, Object> currentReadingMap = getRegisterReadsValues(currentMeterRead);
		                	
		                	// The helper's maps, keyed by each read's id, are read under literal
		                	// keys running TOD 1 to 7 for each unit; a key absent from either map
		                	// yields null and its pair is skipped rather than failing.
		                	Map<String, Object> previousReadingMapForTod = commonUtilPreAdt.getTodsRegReadValueAndId(lastMeterRead.getId());
		                	Map<String, Object> currentReadingMapForTod = commonUtilPreAdt.getTodsRegReadValueAndId(currentMeterRead.getId());
		                	
		                	// Values are cast straight to BigDecimal; an entry of another type
		                	// would throw ClassCastException here, before any comparison runs.
		                	BigDecimal currRegReadKwh = (BigDecimal) currentReadingMap.get("KWHReading");
		                	BigDecimal currRegReadKwhTod1 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod1");
		                	BigDecimal currRegReadKwhTod2 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod2");
		                	BigDecimal currRegReadKwhTod3 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod3");
		                	BigDecimal currRegReadKwhTod4 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod4");
		                	BigDecimal currRegReadKwhTod5 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod5");
		                	BigDecimal currRegReadKwhTod6 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod6");
		                	BigDecimal currRegReadKwhTod7 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod7");
		                	
		                	// Previous KWH total and its seven TOD values, each paired by its
		                	// suffix with the current value of the same name above.
		                	BigDecimal preRegReadKwh = (BigDecimal) previousReadingMap.get("KWHReading");
		                	BigDecimal preRegReadKwhTod1 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod1");
		                	BigDecimal preRegReadKwhTod2 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod2");
		                	BigDecimal preRegReadKwhTod3 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod3");
		                	BigDecimal preRegReadKwhTod4 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod4");
		                	BigDecimal preRegReadKwhTod5 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod5");
		                	BigDecimal preRegReadKwhTod6 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod6");
		                	BigDecimal preRegReadKwhTod7 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod7");
		                	
		                	
		                	// KVAH values of the current read: one total from the register map
		                	// plus TOD 1 to 7 from the helper map, read with the same key pattern
		                	// as KWH.
		                	BigDecimal currRegReadKvah = (BigDecimal) currentReadingMap.get("KVAHReading");
		                	BigDecimal currRegReadKvahTod1 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod1");
		                	BigDecimal currRegReadKvahTod2 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod2");
		                	BigDecimal currRegReadKvahTod3 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod3");
		                	BigDecimal currRegReadKvahTod4 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod4");
		                	BigDecimal currRegReadKvahTod5 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod5");
		                	BigDecimal currRegReadKvahTod6 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod6");
		                	BigDecimal currRegReadKvahTod7 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod7");
		                	
		                	// Previous KVAH values; their pairs are compared only after all eight
		                	// KWH pairs have passed or been skipped.
		                	BigDecimal preRegReadKvah = (BigDecimal) previousReadingMap.get("KVAHReading");
		                	BigDecimal preRegReadKvahTod1 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod1");
		                	BigDecimal preRegReadKvahTod2 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod2");
		                	BigDecimal preRegReadKvahTod3 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod3");
		                	BigDecimal preRegReadKvahTod4 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod4");
		                	BigDecimal preRegReadKvahTod5 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod5");
		                	BigDecimal preRegReadKvahTod6 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod6");
		                	BigDecimal preRegReadKvahTod7 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod7");

		                	
		                	// Current KWHI values, the third unit in the comparison order.
		                	BigDecimal currRegReadKwhi = (BigDecimal) currentReadingMap.get("KWHIReading");
		                	BigDecimal currRegReadKwhiTod1 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod1");
		                	BigDecimal currRegReadKwhiTod2 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod2");
		                	BigDecimal currRegReadKwhiTod3 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod3");
		                	BigDecimal currRegReadKwhiTod4 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod4");
		                	BigDecimal currRegReadKwhiTod5 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod5");
		                	BigDecimal currRegReadKwhiTod6 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod6");
		                	BigDecimal currRegReadKwhiTod7 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod7");
		                	
		                	// Previous KWHI values, matched suffix by suffix with the current ones
		                	// above.
		                	BigDecimal preRegReadKwhi = (BigDecimal) previousReadingMap.get("KWHIReading");
		                	BigDecimal preRegReadKwhiTod1 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod1");
		                	BigDecimal preRegReadKwhiTod2 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod2");
		                	BigDecimal preRegReadKwhiTod3 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod3");
		                	BigDecimal preRegReadKwhiTod4 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod4");
		                	BigDecimal preRegReadKwhiTod5 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod5");
		                	BigDecimal preRegReadKwhiTod6 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod6");
		                	BigDecimal preRegReadKwhiTod7 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod7");
		                	
		                	// Current KWHE values, the fourth unit in the comparison order.
		                	BigDecimal currRegReadKwhe = (BigDecimal) currentReadingMap.get("KWHEReading");
		                	BigDecimal currRegReadKwheTod1 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod1");
		                	BigDecimal currRegReadKwheTod2 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod2");
		                	BigDecimal currRegReadKwheTod3 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod3");
		                	BigDecimal currRegReadKwheTod4 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod4");
		                	BigDecimal currRegReadKwheTod5 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod5");
		                	BigDecimal currRegReadKwheTod6 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod6");
		                	BigDecimal currRegReadKwheTod7 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod7");
		                	
		                	// Previous KWHE values for the same eight keys.
		                	BigDecimal preRegReadKwhe = (BigDecimal) previousReadingMap.get("KWHEReading");
		                	BigDecimal preRegReadKwheTod1 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod1");
		                	BigDecimal preRegReadKwheTod2 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod2");
		                	BigDecimal preRegReadKwheTod3 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod3");
		                	BigDecimal preRegReadKwheTod4 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod4");
		                	BigDecimal preRegReadKwheTod5 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod5");
		                	BigDecimal preRegReadKwheTod6 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod6");
		                	BigDecimal preRegReadKwheTod7 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod7");
		                	
		                	
		                	// Current KVHI values, the fifth unit in the comparison order.
		                	BigDecimal currRegReadKvhi = (BigDecimal) currentReadingMap.get("KVHIReading");
		                	BigDecimal currRegReadKvhiTod1 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod1");
		                	BigDecimal currRegReadKvhiTod2 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod2");
		                	BigDecimal currRegReadKvhiTod3 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod3");
		                	BigDecimal currRegReadKvhiTod4 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod4");
		                	BigDecimal currRegReadKvhiTod5 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod5");
		                	BigDecimal currRegReadKvhiTod6 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod6");
		                	BigDecimal currRegReadKvhiTod7 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod7");
		                	
		                	// Previous KVHI values for the same eight keys.
		                	BigDecimal preRegReadKvhi = (BigDecimal) previousReadingMap.get("KVHIReading");
		                	BigDecimal preRegReadKvhiTod1 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod1");
		                	BigDecimal preRegReadKvhiTod2 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod2");
		                	BigDecimal preRegReadKvhiTod3 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod3");
		                	BigDecimal preRegReadKvhiTod4 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod4");
		                	BigDecimal preRegReadKvhiTod5 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod5");
		                	BigDecimal preRegReadKvhiTod6 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod6");
		                	BigDecimal preRegReadKvhiTod7 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod7");
		                	
		                	// Current KVHE values, the sixth unit in the comparison order.
		                	BigDecimal currRegReadKvhe = (BigDecimal) currentReadingMap.get("KVHEReading");
		                	BigDecimal currRegReadKvheTod1 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod1");
		                	BigDecimal currRegReadKvheTod2 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod2");
		                	BigDecimal currRegReadKvheTod3 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod3");
		                	BigDecimal currRegReadKvheTod4 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod4");
		                	BigDecimal currRegReadKvheTod5 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod5");
		                	BigDecimal currRegReadKvheTod6 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod6");
		                	BigDecimal currRegReadKvheTod7 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod7");
		                	
		                	// Previous KVHE values for the same eight keys.
		                	BigDecimal preRegReadKvhe = (BigDecimal) previousReadingMap.get("KVHEReading");
		                	BigDecimal preRegReadKvheTod1 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod1");
		                	BigDecimal preRegReadKvheTod2 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod2");
		                	BigDecimal preRegReadKvheTod3 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod3");
		                	BigDecimal preRegReadKvheTod4 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod4");
		                	BigDecimal preRegReadKvheTod5 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod5");
		                	BigDecimal preRegReadKvheTod6 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod6");
		                	BigDecimal preRegReadKvheTod7 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod7");

		                	// Current KWHS values, the seventh unit in the comparison order.
		                	BigDecimal currRegReadKwhs = (BigDecimal) currentReadingMap.get("KWHSReading");
		                	BigDecimal currRegReadKwhsTod1 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod1");
		                	BigDecimal currRegReadKwhsTod2 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod2");
		                	BigDecimal currRegReadKwhsTod3 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod3");
		                	BigDecimal currRegReadKwhsTod4 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod4");
		                	BigDecimal currRegReadKwhsTod5 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod5");
		                	BigDecimal currRegReadKwhsTod6 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod6");
		                	BigDecimal currRegReadKwhsTod7 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod7");
		                	
		                	// Previous KWHS values for the same eight keys.
		                	BigDecimal preRegReadKwhs = (BigDecimal) previousReadingMap.get("KWHSReading");
		                	BigDecimal preRegReadKwhsTod1 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod1");
		                	BigDecimal preRegReadKwhsTod2 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod2");
		                	BigDecimal preRegReadKwhsTod3 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod3");
		                	BigDecimal preRegReadKwhsTod4 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod4");
		                	BigDecimal preRegReadKwhsTod5 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod5");
		                	BigDecimal preRegReadKwhsTod6 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod6");
		                	BigDecimal preRegReadKwhsTod7 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod7");
		                	
		                	
		                	// Current KVHS values, the eighth and last unit in the comparison
		                	// order.
		                	BigDecimal currRegReadKvhs = (BigDecimal) currentReadingMap.get("KVHSReading");
		                	BigDecimal currRegReadKvhsTod1 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod1");
		                	BigDecimal currRegReadKvhsTod2 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod2");
		                	BigDecimal currRegReadKvhsTod3 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod3");
		                	BigDecimal currRegReadKvhsTod4 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod4");
		                	BigDecimal currRegReadKvhsTod5 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod5");
		                	BigDecimal currRegReadKvhsTod6 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod6");
		                	BigDecimal currRegReadKvhsTod7 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod7");
		                	
		                	// Previous KVHS values; after these, all sixty-four values of each
		                	// read have been fetched.
		                	BigDecimal preRegReadKvhs = (BigDecimal) previousReadingMap.get("KVHSReading");
		                	BigDecimal preRegReadKvhsTod1 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod1");
		                	BigDecimal preRegReadKvhsTod2 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod2");
		                	BigDecimal preRegReadKvhsTod3 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod3");
		                	BigDecimal preRegReadKvhsTod4 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod4");
		                	BigDecimal preRegReadKvhsTod5 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod5");
		                	BigDecimal preRegReadKvhsTod6 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod6");
		                	BigDecimal preRegReadKvhsTod7 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod7");
		                	

		                	//Validate each current reading against its previous reading
		                	if((notNull(preRegReadKwh) && notNull(currRegReadKwh)) && readingValidationFlg) {
		                		// Pair 1 of 64: the KWH totals. Each block needs both values
		                		// non-null and the flag still true, and
		                		// currentPreviousReadingsValidations adds its own error when the
		                		// previous value is greater. Example: previous 1200 against
		                		// current 1180 gives compareTo 1, so the flag turns false and none
		                		// of the remaining 63 pairs run.
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwh, preRegReadKwh);
		                	}
		                	if((notNull(preRegReadKwhTod1) && notNull(currRegReadKwhTod1)) && readingValidationFlg) {
		                		// For the TOD pairs, a TOD missing on either read only skips that
		                		// one pair; the chain carries on with the next block.
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod1, preRegReadKwhTod1);
		                	}
		                	if((notNull(preRegReadKwhTod2) && notNull(currRegReadKwhTod2)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod2, preRegReadKwhTod2);
		                	}
		                	if((notNull(preRegReadKwhTod3) && notNull(currRegReadKwhTod3)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod3, preRegReadKwhTod3);
		                	}
		                	if((notNull(preRegReadKwhTod4) && notNull(currRegReadKwhTod4)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod4, preRegReadKwhTod4);
		                	}
		                	if((notNull(preRegReadKwhTod5) && notNull(currRegReadKwhTod5)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod5, preRegReadKwhTod5);
		                	}
		                	if((notNull(preRegReadKwhTod6) && notNull(currRegReadKwhTod6)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod6, preRegReadKwhTod6);
		                	}
		                	if((notNull(preRegReadKwhTod7) && notNull(currRegReadKwhTod7)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod7, preRegReadKwhTod7);
		                	}
		                	
		                	// KVAH pairs follow the eight KWH pairs, so a KWH failure stops them
		                	// before they start.
		                	if((notNull(preRegReadKvah) && notNull(currRegReadKvah)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvah, preRegReadKvah);
		                	}
		                	if((notNull(preRegReadKvahTod1) && notNull(currRegReadKvahTod1)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod1, preRegReadKvahTod1);
		                	}
		                	if((notNull(preRegReadKvahTod2) && notNull(currRegReadKvahTod2)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod2, preRegReadKvahTod2);
		                	}
		                	if((notNull(preRegReadKvahTod3) && notNull(currRegReadKvahTod3)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod3, preRegReadKvahTod3);
		                	}
		                	if((notNull(preRegReadKvahTod4) && notNull(currRegReadKvahTod4)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod4, preRegReadKvahTod4);
		                	}
		                	if((notNull(preRegReadKvahTod5) && notNull(currRegReadKvahTod5)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod5, preRegReadKvahTod5);
		                	}
		                	if((notNull(preRegReadKvahTod6) && notNull(currRegReadKvahTod6)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod6, preRegReadKvahTod6);
		                	}
		                	if((notNull(preRegReadKvahTod7) && notNull(currRegReadKvahTod7)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod7, preRegReadKvahTod7);
		                	}
		                	

		                	// KWHI pairs, reached only when no KWH or KVAH pair has failed.
		                	if((notNull(preRegReadKwhi) && notNull(currRegReadKwhi)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhi, preRegReadKwhi);
		                	}
		                	if((notNull(preRegReadKwhiTod1) && notNull(currRegReadKwhiTod1)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod1, preRegReadKwhiTod1);
		                	}
		                	if((notNull(preRegReadKwhiTod2) && notNull(currRegReadKwhiTod2)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod2, preRegReadKwhiTod2);
		                	}
		                	if((notNull(preRegReadKwhiTod3) && notNull(currRegReadKwhiTod3)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod3, preRegReadKwhiTod3);
		                	}
		                	if((notNull(preRegReadKwhiTod4) && notNull(currRegReadKwhiTod4)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod4, preRegReadKwhiTod4);
		                	}
		                	if((notNull(preRegReadKwhiTod5) && notNull(currRegReadKwhiTod5)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod5, preRegReadKwhiTod5);
		                	}
		                	if((notNull(preRegReadKwhiTod6) && notNull(currRegReadKwhiTod6)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod6, preRegReadKwhiTod6);
		                	}
		                	if((notNull(preRegReadKwhiTod7) && notNull(currRegReadKwhiTod7)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod7, preRegReadKwhiTod7);
		                	}
		                	
		                	// KWHE pairs, same rule: both values present and no earlier failure.
		                	if((notNull(preRegReadKwhe) && notNull(currRegReadKwhe)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhe, preRegReadKwhe);
		                	}
		                	if((notNull(preRegReadKwheTod1) && notNull(currRegReadKwheTod1)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod1, preRegReadKwheTod1);
		                	}
		                	if((notNull(preRegReadKwheTod2) && notNull(currRegReadKwheTod2)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod2, preRegReadKwheTod2);
		                	}
		                	if((notNull(preRegReadKwheTod3) && notNull(currRegReadKwheTod3)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod3, preRegReadKwheTod3);
		                	}
		                	if((notNull(preRegReadKwheTod4) && notNull(currRegReadKwheTod4)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod4, preRegReadKwheTod4);
		                	}
		                	if((notNull(preRegReadKwheTod5) && notNull(currRegReadKwheTod5)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod5, preRegReadKwheTod5);
		                	}
		                	if((notNull(preRegReadKwheTod6) && notNull(currRegReadKwheTod6)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod6, preRegReadKwheTod6);
		                	}
		                	if((notNull(preRegReadKwheTod7) && notNull(currRegReadKwheTod7)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod7, preRegReadKwheTod7);
		                	}
		                	

		                	// KVHI pairs, the fifth unit in the chain.
		                	if((notNull(preRegReadKvhi) && notNull(currRegReadKvhi)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhi, preRegReadKvhi);
		                	}
		                	if((notNull(preRegReadKvhiTod1) && notNull(currRegReadKvhiTod1)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod1, preRegReadKvhiTod1);
		                	}
		                	if((notNull(preRegReadKvhiTod2) && notNull(currRegReadKvhiTod2)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod2, preRegReadKvhiTod2);
		                	}
		                	if((notNull(preRegReadKvhiTod3) && notNull(currRegReadKvhiTod3)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod3, preRegReadKvhiTod3);
		                	}
		                	if((notNull(preRegReadKvhiTod4) && notNull(currRegReadKvhiTod4)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod4, preRegReadKvhiTod4);
		                	}
		                	if((notNull(preRegReadKvhiTod5) && notNull(currRegReadKvhiTod5)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod5, preRegReadKvhiTod5);
		                	}
		                	if((notNull(preRegReadKvhiTod6) && notNull(currRegReadKvhiTod6)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod6, preRegReadKvhiTod6);
		                	}
		                	if((notNull(preRegReadKvhiTod7) && notNull(currRegReadKvhiTod7)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod7, preRegReadKvhiTod7);
		                	}
		                	
		                	// KVHE pairs, the sixth unit in the chain.
		                	if((notNull(preRegReadKvhe) && notNull(currRegReadKvhe)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhe, preRegReadKvhe);
		                	}
		                	if((notNull(preRegReadKvheTod1) && notNull(currRegReadKvheTod1)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod1, preRegReadKvheTod1);
		                	}
		                	if((notNull(preRegReadKvheTod2) && notNull(currRegReadKvheTod2)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod2, preRegReadKvheTod2);
		                	}
		                	if((notNull(preRegReadKvheTod3) && notNull(currRegReadKvheTod3)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod3, preRegReadKvheTod3);
		                	}
		                	if((notNull(preRegReadKvheTod4) && notNull(currRegReadKvheTod4)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod4, preRegReadKvheTod4);
		                	}
		                	if((notNull(preRegReadKvheTod5) && notNull(currRegReadKvheTod5)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod5, preRegReadKvheTod5);
		                	}
		                	if((notNull(preRegReadKvheTod6) && notNull(currRegReadKvheTod6)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod6, preRegReadKvheTod6);
		                	}
		                	if((notNull(preRegReadKvheTod7) && notNull(currRegReadKvheTod7)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod7, preRegReadKvheTod7);
		                	}
		                	
		                	
		                	// KWHS pairs, the seventh unit in the chain.
		                	if((notNull(preRegReadKwhs) && notNull(currRegReadKwhs)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhs, preRegReadKwhs);
		                	}
		                	if((notNull(preRegReadKwhsTod1) && notNull(currRegReadKwhsTod1)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod1, preRegReadKwhsTod1);
		                	}
		                	if((notNull(preRegReadKwhsTod2) && notNull(currRegReadKwhsTod2)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod2, preRegReadKwhsTod2);
		                	}
		                	if((notNull(preRegReadKwhsTod3) && notNull(currRegReadKwhsTod3)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod3, preRegReadKwhsTod3);
		                	}
		                	if((notNull(preRegReadKwhsTod4) && notNull(currRegReadKwhsTod4)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod4, preRegReadKwhsTod4);
		                	}
		                	if((notNull(preRegReadKwhsTod5) && notNull(currRegReadKwhsTod5)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod5, preRegReadKwhsTod5);
		                	}
		                	if((notNull(preRegReadKwhsTod6) && notNull(currRegReadKwhsTod6)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod6, preRegReadKwhsTod6);
		                	}
		                	if((notNull(preRegReadKwhsTod7) && notNull(currRegReadKwhsTod7)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod7, preRegReadKwhsTod7);
		                	}
		                	
		                	// KVHS pairs close the chain; pair 64 is its TOD7 value.
		                	if((notNull(preRegReadKvhs) && notNull(currRegReadKvhs)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhs, preRegReadKvhs);
		                	}
		                	if((notNull(preRegReadKvhsTod1) && notNull(currRegReadKvhsTod1)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod1, preRegReadKvhsTod1);
		                	}
		                	if((notNull(preRegReadKvhsTod2) && notNull(currRegReadKvhsTod2)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod2, preRegReadKvhsTod2);
		                	}
		                	if((notNull(preRegReadKvhsTod3) && notNull(currRegReadKvhsTod3)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod3, preRegReadKvhsTod3);
		                	}
		                	if((notNull(preRegReadKvhsTod4) && notNull(currRegReadKvhsTod4)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod4, preRegReadKvhsTod4);
		                	}
		                	if((notNull(preRegReadKvhsTod5) && notNull(currRegReadKvhsTod5)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod5, preRegReadKvhsTod5);
		                	}
		                	if((notNull(preRegReadKvhsTod6) && notNull(currRegReadKvhsTod6)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod6, preRegReadKvhsTod6);
		                	}
		                	if((notNull(preRegReadKvhsTod7) && notNull(currRegReadKvhsTod7)) && readingValidationFlg) {
		                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod7, preRegReadKvhsTod7);
		                	}
		                	

		                }
		            }
			        // Reached as well when the comparison was skipped for an excluded remark or a
			        // null previous read; the flag is still true then, so nothing is added. After
			        // a failed pair this adds the same reading message that
			        // currentPreviousReadingsValidations already added, so one failure leaves two
			        // errors of that kind.
			        if(!readingValidationFlg) {
						meterReadReadingValidation = false;
						addError(MessageRepository.meterReadReadingValidation());
					}
		        }
		        else {
		        	// A missing remark adds this error only; the result stays true.
		        	addError(MessageRepository.noMrReadRemarkValidation());
		        }
			}
		}
		logger.info("*** End TimeStamp- validateMeterReadReadingValue***" +  getSystemDateTime().getTime());
		return meterReadReadingValidation;
		
	}


	/**
	 * 
	 * This method validates the Meter Read by comparing its register reads with the last Meter Read
	 * 
	 * @param lastMeterRead
	 * @param currentMeterRead
	 * @return
	 */
		public Boolean validateMeterReadReadingValueEightTod(MeterRead lastMeterRead, MeterRead currentMeterRead) {
			
			// Works like validateMeterReadReadingValue, but the TOD values come from
			// getTodsEightRegReadValueAndId and are read under keys 1 to 8, so each unit has nine
			// pairs, seventy-two in all. The gates, the exclusion list, the stop-at-first-failure
			// chain and the errors added are the same.
			logger.info("*** Start TimeStamp- validateMeterReadReadingValue 8 TODS***" +  getSystemDateTime().getTime());
		
			Boolean meterReadReadingValidation = true;
			// Same gate as in the seven-TOD method: the first pair with a greater previous value
			// sets it false, and every later block is skipped.
			boolean readingValidationFlg = true;
			
			MeterReadRemark meterReadRemark = null;


			// Created even when the meter is inactive or the remark is excluded; only the two TOD
			// lookups below use it.
			CmCommonUtilsPreAdt commonUtilPreAdt = new CmCommonUtilsPreAdt();
			// A null current read: nothing is checked, no error is added and true is returned.
			if(!isNull(currentMeterRead)) {
				logger.info("*** currentMeterRead is not null *** ");
		        MeterReadRemarks currMeterReadRem = currentMeterRead.getRemarks();
		        // Only the first remark in iteration order is kept; none leaves meterReadRemark
		        // null.
		        for (MeterReadRemark meterReadRemark1 : currMeterReadRem) {
		        	meterReadRemark = meterReadRemark1;
		            break;
		        }
		        Boolean isMtrStsActive=false;
		        // The meter status gates everything after it; an inactive meter returns true with
		        // no error.
		        isMtrStsActive = currentMeterRead.getMeterConfiguration().getMeter().getMeterStatus().isActive();
		        logger.info("*** Mtr status *** = "+currentMeterRead.getMeterConfiguration().getMeter().getMeterStatus());
				if(isMtrStsActive) {
					
			        // Without a remark the else branch adds noMrReadRemark and the result stays
			        // true.
			        if(notNull(meterReadRemark)){
			        	
			             // Assigned just before the exclusion test, so the shared field always
			             // holds this read's remark while it is compared.
			             mrtrRem = meterReadRemark.getId().getMeterReaderRemarkId().getIdValue().trim();
			            // The same eleven exclusion codes as the seven-TOD method; a match skips
			            // the comparison and adds no reading error.
			            if(!(mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_ROUNDCOMPLETE_FAILED.toString()) || mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_PREMISE_LOCK.toString()) 
			            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_ADDRESS_N_TRACEABLE.toString()) 
			            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_CHANGE.toString()) 
			            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_READING_N_TAKEN.toString()) 
			            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_GLASS_BROKEN.toString())  
			            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_FAULTY.toString())  
			            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_HOL_MTR_BODY.toString())  
			            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_NOT_FOUND.toString()) 
			            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_BURNT.toString()) 
			            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_DEAD_STOP.toString())) ) {
			            	
			            	//Get Previous and current reads including TODs
			            	
			                if(!isNull(lastMeterRead)  ) {
			                	
			                	// Totals for each unit come from the register maps under literal
			                	// keys; a key that is not present yields null and skips that pair.
			                	Map<String, Object> previousReadingMap = getRegisterReadsValues(lastMeterRead);
			                	Map<String, Object> currentReadingMap = getRegisterReadsValues(currentMeterRead);

			                	//Reads of meters with 8 TODs
			                	
			                	Map<String, Object> previousReadingMapForTod = commonUtilPreAdt.getTodsEightRegReadValueAndId(lastMeterRead.getId());
			                	// Both TOD maps come from the eight-TOD helper; the previous-read
			                	// call sits just above and is keyed by the previous read's id.
			                	Map<String, Object> currentReadingMapForTod = commonUtilPreAdt.getTodsEightRegReadValueAndId(currentMeterRead.getId());
			                	
			                	// Current KWH total, first of nine current KWH values read below.
			                	BigDecimal currRegReadKwh = (BigDecimal) currentReadingMap.get("KWHReading");
			                	BigDecimal currRegReadKwhTod1 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod1");
			                	BigDecimal currRegReadKwhTod2 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod2");
			                	BigDecimal currRegReadKwhTod3 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod3");
			                	// From key 4 onward, variable suffixes run one behind the map
			                	// keys: the Tod34 variable holds key 4, and the variables named
			                	// Tod4 to Tod7 hold keys 5 to 8. The same naming repeats for every
			                	// unit and for both reads, so each variable is still compared with
			                	// the same key of the other read.
			                	BigDecimal currRegReadKwhTod34 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod4");
			                	BigDecimal currRegReadKwhTod4 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod5");
			                	BigDecimal currRegReadKwhTod5 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod6");
			                	BigDecimal currRegReadKwhTod6 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod7");
			                	BigDecimal currRegReadKwhTod7 = (BigDecimal) currentReadingMapForTod.get("KwhRdTod8");
			                	
			                	// Previous KWH values, using the same suffix-to-key mapping as the
			                	// current values above.
			                	BigDecimal preRegReadKwh = (BigDecimal) previousReadingMap.get("KWHReading");
			                	BigDecimal preRegReadKwhTod1 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod1");
			                	BigDecimal preRegReadKwhTod2 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod2");
			                	BigDecimal preRegReadKwhTod3 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod3");
			                	BigDecimal preRegReadKwhTod34 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod4");
			                	BigDecimal preRegReadKwhTod4 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod5");
			                	BigDecimal preRegReadKwhTod5 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod6");
			                	BigDecimal preRegReadKwhTod6 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod7");
			                	BigDecimal preRegReadKwhTod7 = (BigDecimal) previousReadingMapForTod.get("KwhRdTod8");
			                	
			                	
			                	// Current KVAH values: total plus keys 1 to 8.
			                	BigDecimal currRegReadKvah = (BigDecimal) currentReadingMap.get("KVAHReading");
			                	BigDecimal currRegReadKvahTod1 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod1");
			                	BigDecimal currRegReadKvahTod2 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod2");
			                	BigDecimal currRegReadKvahTod3 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod3");
			                	BigDecimal currRegReadKvahTod34 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod4");
			                	BigDecimal currRegReadKvahTod4 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod5");
			                	BigDecimal currRegReadKvahTod5 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod6");
			                	BigDecimal currRegReadKvahTod6 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod7");
			                	BigDecimal currRegReadKvahTod7 = (BigDecimal) currentReadingMapForTod.get("KvahRdTod8");
			                	
			                	// Previous KVAH values for the same nine keys.
			                	BigDecimal preRegReadKvah = (BigDecimal) previousReadingMap.get("KVAHReading");
			                	BigDecimal preRegReadKvahTod1 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod1");
			                	BigDecimal preRegReadKvahTod2 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod2");
			                	BigDecimal preRegReadKvahTod3 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod3");
			                	BigDecimal preRegReadKvahTod34 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod4");
			                	BigDecimal preRegReadKvahTod4 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod5");
			                	BigDecimal preRegReadKvahTod5 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod6");
			                	BigDecimal preRegReadKvahTod6 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod7");
			                	BigDecimal preRegReadKvahTod7 = (BigDecimal) previousReadingMapForTod.get("KvahRdTod8");

			                	
			                	// Current KWHI values, the third unit in the comparison order.
			                	BigDecimal currRegReadKwhi = (BigDecimal) currentReadingMap.get("KWHIReading");
			                	BigDecimal currRegReadKwhiTod1 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod1");
			                	BigDecimal currRegReadKwhiTod2 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod2");
			                	BigDecimal currRegReadKwhiTod3 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod3");
			                	BigDecimal currRegReadKwhiTod34 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod4");
			                	BigDecimal currRegReadKwhiTod4 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod5");
			                	BigDecimal currRegReadKwhiTod5 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod6");
			                	BigDecimal currRegReadKwhiTod6 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod7");
			                	BigDecimal currRegReadKwhiTod7 = (BigDecimal) currentReadingMapForTod.get("KwhiRdTod8");
			                	
			                	// Previous KWHI values for the same nine keys.
			                	BigDecimal preRegReadKwhi = (BigDecimal) previousReadingMap.get("KWHIReading");
			                	BigDecimal preRegReadKwhiTod1 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod1");
			                	BigDecimal preRegReadKwhiTod2 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod2");
			                	BigDecimal preRegReadKwhiTod3 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod3");
			                	BigDecimal preRegReadKwhiTod34 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod4");
			                	BigDecimal preRegReadKwhiTod4 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod5");
			                	BigDecimal preRegReadKwhiTod5 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod6");
			                	BigDecimal preRegReadKwhiTod6 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod7");
			                	BigDecimal preRegReadKwhiTod7 = (BigDecimal) previousReadingMapForTod.get("KwhiRdTod8");
			                	
			                	// Current KWHE values, the fourth unit in the comparison order.
			                	BigDecimal currRegReadKwhe = (BigDecimal) currentReadingMap.get("KWHEReading");
			                	BigDecimal currRegReadKwheTod1 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod1");
			                	BigDecimal currRegReadKwheTod2 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod2");
			                	BigDecimal currRegReadKwheTod3 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod3");
			                	BigDecimal currRegReadKwheTod34 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod4");
			                	BigDecimal currRegReadKwheTod4 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod5");
			                	BigDecimal currRegReadKwheTod5 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod6");
			                	BigDecimal currRegReadKwheTod6 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod7");
			                	BigDecimal currRegReadKwheTod7 = (BigDecimal) currentReadingMapForTod.get("KwheRdTod8");
			                	
			                	BigDecimal preRegReadKwhe = (BigDecimal) previousReadingMap.get("KWHEReading");
			                	BigDecimal preRegReadKwheTod1 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod1");
			                	BigDecimal preRegReadKwheTod2 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod2");
			                	BigDecimal preRegReadKwheTod3 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod3");
			                	BigDecimal preRegReadKwheTod34 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod4");
			                	BigDecimal preRegReadKwheTod4 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod5");
			                	BigDecimal preRegReadKwheTod5 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod6");
			                	BigDecimal preRegReadKwheTod6 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod7");
			                	BigDecimal preRegReadKwheTod7 = (BigDecimal) previousReadingMapForTod.get("KwheRdTod8");
			                	
			                	
			                	// Current KVHI values, the fifth unit in the comparison order.
			                	BigDecimal currRegReadKvhi = (BigDecimal) currentReadingMap.get("KVHIReading");
			                	BigDecimal currRegReadKvhiTod1 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod1");
			                	BigDecimal currRegReadKvhiTod2 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod2");
			                	BigDecimal currRegReadKvhiTod3 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod3");
			                	BigDecimal currRegReadKvhiTod34 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod4");
			                	BigDecimal currRegReadKvhiTod4 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod5");
			                	BigDecimal currRegReadKvhiTod5 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod6");
			                	BigDecimal currRegReadKvhiTod6 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod7");
			                	BigDecimal currRegReadKvhiTod7 = (BigDecimal) currentReadingMapForTod.get("KvhiRdTod8");
			                	
			                	BigDecimal preRegReadKvhi = (BigDecimal) previousReadingMap.get("KVHIReading");
			                	BigDecimal preRegReadKvhiTod1 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod1");
			                	BigDecimal preRegReadKvhiTod2 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod2");
			                	BigDecimal preRegReadKvhiTod3 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod3");
			                	BigDecimal preRegReadKvhiTod34 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod4");
			                	BigDecimal preRegReadKvhiTod4 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod5");
			                	BigDecimal preRegReadKvhiTod5 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod6");
			                	BigDecimal preRegReadKvhiTod6 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod7");
			                	BigDecimal preRegReadKvhiTod7 = (BigDecimal) previousReadingMapForTod.get("KvhiRdTod8");
			                	
			                	// Current KVHE values, the sixth unit in the comparison order.
			                	BigDecimal currRegReadKvhe = (BigDecimal) currentReadingMap.get("KVHEReading");
			                	BigDecimal currRegReadKvheTod1 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod1");
			                	BigDecimal currRegReadKvheTod2 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod2");
			                	BigDecimal currRegReadKvheTod3 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod3");
			                	BigDecimal currRegReadKvheTod34 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod4");
			                	BigDecimal currRegReadKvheTod4 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod5");
			                	BigDecimal currRegReadKvheTod5 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod6");
			                	BigDecimal currRegReadKvheTod6 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod7");
			                	BigDecimal currRegReadKvheTod7 = (BigDecimal) currentReadingMapForTod.get("KvheRdTod8");
			                	
			                	BigDecimal preRegReadKvhe = (BigDecimal) previousReadingMap.get("KVHEReading");
			                	BigDecimal preRegReadKvheTod1 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod1");
			                	BigDecimal preRegReadKvheTod2 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod2");
			                	BigDecimal preRegReadKvheTod3 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod3");
			                	BigDecimal preRegReadKvheTod34 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod4");
			                	BigDecimal preRegReadKvheTod4 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod5");
			                	BigDecimal preRegReadKvheTod5 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod6");
			                	BigDecimal preRegReadKvheTod6 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod7");
			                	BigDecimal preRegReadKvheTod7 = (BigDecimal) previousReadingMapForTod.get("KvheRdTod8");

			                	// Current KWHS values, the seventh unit in the comparison order.
			                	BigDecimal currRegReadKwhs = (BigDecimal) currentReadingMap.get("KWHSReading");
			                	BigDecimal currRegReadKwhsTod1 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod1");
			                	BigDecimal currRegReadKwhsTod2 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod2");
			                	BigDecimal currRegReadKwhsTod3 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod3");
			                	BigDecimal currRegReadKwhsTod34 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod4");
			                	BigDecimal currRegReadKwhsTod4 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod5");
			                	BigDecimal currRegReadKwhsTod5 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod6");
			                	BigDecimal currRegReadKwhsTod6 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod7");
			                	BigDecimal currRegReadKwhsTod7 = (BigDecimal) currentReadingMapForTod.get("KwhsRdTod8");
			                	
			                	BigDecimal preRegReadKwhs = (BigDecimal) previousReadingMap.get("KWHSReading");
			                	BigDecimal preRegReadKwhsTod1 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod1");
			                	BigDecimal preRegReadKwhsTod2 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod2");
			                	BigDecimal preRegReadKwhsTod3 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod3");
			                	BigDecimal preRegReadKwhsTod34 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod4");
			                	BigDecimal preRegReadKwhsTod4 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod5");
			                	BigDecimal preRegReadKwhsTod5 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod6");
			                	BigDecimal preRegReadKwhsTod6 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod7");
			                	BigDecimal preRegReadKwhsTod7 = (BigDecimal) previousReadingMapForTod.get("KwhsRdTod8");
			                	
			                	
			                	// Current KVHS values, the last unit; their previous counterparts
			                	// follow.
			                	BigDecimal currRegReadKvhs = (BigDecimal) currentReadingMap.get("KVHSReading");
			                	BigDecimal currRegReadKvhsTod1 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod1");
			                	BigDecimal currRegReadKvhsTod2 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod2");
			                	BigDecimal currRegReadKvhsTod3 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod3");
			                	BigDecimal currRegReadKvhsTod34 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod4");
			                	BigDecimal currRegReadKvhsTod4 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod5");
			                	BigDecimal currRegReadKvhsTod5 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod6");
			                	BigDecimal currRegReadKvhsTod6 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod7");
			                	BigDecimal currRegReadKvhsTod7 = (BigDecimal) currentReadingMapForTod.get("KvhsRdTod8");
			                	
			                	BigDecimal preRegReadKvhs = (BigDecimal) previousReadingMap.get("KVHSReading");
			                	BigDecimal preRegReadKvhsTod1 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod1");
			                	BigDecimal preRegReadKvhsTod2 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod2");
			                	BigDecimal preRegReadKvhsTod3 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod3");
			                	BigDecimal preRegReadKvhsTod34 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod4");
			                	BigDecimal preRegReadKvhsTod4 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod5");
			                	BigDecimal preRegReadKvhsTod5 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod6");
			                	BigDecimal preRegReadKvhsTod6 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod7");
			                	BigDecimal preRegReadKvhsTod7 = (BigDecimal) previousReadingMapForTod.get("KvhsRdTod8");
			                	

			                	//Validate each current reading against its previous reading
			                	
			                	if((notNull(preRegReadKwh) && notNull(currRegReadKwh)) && readingValidationFlg) {
			                		// Pair 1 of 72: the KWH totals, compared only when both are
			                		// non-null. Example: previous 500 against current 480 fails,
			                		// so the flag turns false and the other 71 pairs are skipped.
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwh, preRegReadKwh);
			                	}
			                	if((notNull(preRegReadKwhTod1) && notNull(currRegReadKwhTod1)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod1, preRegReadKwhTod1);
			                	}
			                	if((notNull(preRegReadKwhTod2) && notNull(currRegReadKwhTod2)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod2, preRegReadKwhTod2);
			                	}
			                	if((notNull(preRegReadKwhTod3) && notNull(currRegReadKwhTod3)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod3, preRegReadKwhTod3);
			                	}
			                	// Compares the key-4 values held in the Tod34 variables; sitting
			                	// between TOD3 and the variables named Tod4, it keeps the keys
			                	// compared in order 1 to 8.
			                	if((notNull(preRegReadKwhTod34) && notNull(currRegReadKwhTod34)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod34, preRegReadKwhTod34);
			                	}
			                	if((notNull(preRegReadKwhTod4) && notNull(currRegReadKwhTod4)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod4, preRegReadKwhTod4);
			                	}
			                	if((notNull(preRegReadKwhTod5) && notNull(currRegReadKwhTod5)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod5, preRegReadKwhTod5);
			                	}
			                	if((notNull(preRegReadKwhTod6) && notNull(currRegReadKwhTod6)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod6, preRegReadKwhTod6);
			                	}
			                	if((notNull(preRegReadKwhTod7) && notNull(currRegReadKwhTod7)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhTod7, preRegReadKwhTod7);
			                	}
			                	
			                	// KVAH pairs, reached only if all nine KWH pairs passed or were
			                	// skipped.
			                	if((notNull(preRegReadKvah) && notNull(currRegReadKvah)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvah, preRegReadKvah);
			                	}
			                	if((notNull(preRegReadKvahTod1) && notNull(currRegReadKvahTod1)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod1, preRegReadKvahTod1);
			                	}
			                	if((notNull(preRegReadKvahTod2) && notNull(currRegReadKvahTod2)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod2, preRegReadKvahTod2);
			                	}
			                	if((notNull(preRegReadKvahTod3) && notNull(currRegReadKvahTod3)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod3, preRegReadKvahTod3);
			                	}
			                	if((notNull(preRegReadKvahTod34) && notNull(currRegReadKvahTod34)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod34, preRegReadKvahTod34);
			                	}
			                	if((notNull(preRegReadKvahTod4) && notNull(currRegReadKvahTod4)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod4, preRegReadKvahTod4);
			                	}
			                	if((notNull(preRegReadKvahTod5) && notNull(currRegReadKvahTod5)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod5, preRegReadKvahTod5);
			                	}
			                	if((notNull(preRegReadKvahTod6) && notNull(currRegReadKvahTod6)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod6, preRegReadKvahTod6);
			                	}
			                	if((notNull(preRegReadKvahTod7) && notNull(currRegReadKvahTod7)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvahTod7, preRegReadKvahTod7);
			                	}
			                	

			                	// KWHI pairs; a missing value on either read skips just that pair.
			                	if((notNull(preRegReadKwhi) && notNull(currRegReadKwhi)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhi, preRegReadKwhi);
			                	}
			                	if((notNull(preRegReadKwhiTod1) && notNull(currRegReadKwhiTod1)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod1, preRegReadKwhiTod1);
			                	}
			                	if((notNull(preRegReadKwhiTod2) && notNull(currRegReadKwhiTod2)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod2, preRegReadKwhiTod2);
			                	}
			                	if((notNull(preRegReadKwhiTod3) && notNull(currRegReadKwhiTod3)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod3, preRegReadKwhiTod3);
			                	}
			                	if((notNull(preRegReadKwhiTod34) && notNull(currRegReadKwhiTod34)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod34, preRegReadKwhiTod34);
			                	}
			                	if((notNull(preRegReadKwhiTod4) && notNull(currRegReadKwhiTod4)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod4, preRegReadKwhiTod4);
			                	}
			                	if((notNull(preRegReadKwhiTod5) && notNull(currRegReadKwhiTod5)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod5, preRegReadKwhiTod5);
			                	}
			                	if((notNull(preRegReadKwhiTod6) && notNull(currRegReadKwhiTod6)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod6, preRegReadKwhiTod6);
			                	}
			                	if((notNull(preRegReadKwhiTod7) && notNull(currRegReadKwhiTod7)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhiTod7, preRegReadKwhiTod7);
			                	}
			                	
			                	// KWHE pairs, fourth unit in the chain.
			                	if((notNull(preRegReadKwhe) && notNull(currRegReadKwhe)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhe, preRegReadKwhe);
			                	}
			                	if((notNull(preRegReadKwheTod1) && notNull(currRegReadKwheTod1)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod1, preRegReadKwheTod1);
			                	}
			                	if((notNull(preRegReadKwheTod2) && notNull(currRegReadKwheTod2)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod2, preRegReadKwheTod2);
			                	}
			                	if((notNull(preRegReadKwheTod3) && notNull(currRegReadKwheTod3)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod3, preRegReadKwheTod3);
			                	}
			                	if((notNull(preRegReadKwheTod34) && notNull(currRegReadKwheTod34)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod34, preRegReadKwheTod34);
			                	}
			                	if((notNull(preRegReadKwheTod4) && notNull(currRegReadKwheTod4)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod4, preRegReadKwheTod4);
			                	}
			                	if((notNull(preRegReadKwheTod5) && notNull(currRegReadKwheTod5)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod5, preRegReadKwheTod5);
			                	}
			                	if((notNull(preRegReadKwheTod6) && notNull(currRegReadKwheTod6)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod6, preRegReadKwheTod6);
			                	}
			                	if((notNull(preRegReadKwheTod7) && notNull(currRegReadKwheTod7)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwheTod7, preRegReadKwheTod7);
			                	}
			                	

			                	// KVHI pairs, fifth unit in the chain.
			                	if((notNull(preRegReadKvhi) && notNull(currRegReadKvhi)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhi, preRegReadKvhi);
			                	}
			                	if((notNull(preRegReadKvhiTod1) && notNull(currRegReadKvhiTod1)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod1, preRegReadKvhiTod1);
			                	}
			                	if((notNull(preRegReadKvhiTod2) && notNull(currRegReadKvhiTod2)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod2, preRegReadKvhiTod2);
			                	}
			                	if((notNull(preRegReadKvhiTod3) && notNull(currRegReadKvhiTod3)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod3, preRegReadKvhiTod3);
			                	}
			                	if((notNull(preRegReadKvhiTod34) && notNull(currRegReadKvhiTod34)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod34, preRegReadKvhiTod34);
			                	}
			                	if((notNull(preRegReadKvhiTod4) && notNull(currRegReadKvhiTod4)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod4, preRegReadKvhiTod4);
			                	}
			                	if((notNull(preRegReadKvhiTod5) && notNull(currRegReadKvhiTod5)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod5, preRegReadKvhiTod5);
			                	}
			                	if((notNull(preRegReadKvhiTod6) && notNull(currRegReadKvhiTod6)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod6, preRegReadKvhiTod6);
			                	}
			                	if((notNull(preRegReadKvhiTod7) && notNull(currRegReadKvhiTod7)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhiTod7, preRegReadKvhiTod7);
			                	}
			                	
			                	// KVHE pairs, sixth unit in the chain.
			                	if((notNull(preRegReadKvhe) && notNull(currRegReadKvhe)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhe, preRegReadKvhe);
			                	}
			                	if((notNull(preRegReadKvheTod1) && notNull(currRegReadKvheTod1)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod1, preRegReadKvheTod1);
			                	}
			                	if((notNull(preRegReadKvheTod2) && notNull(currRegReadKvheTod2)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod2, preRegReadKvheTod2);
			                	}
			                	if((notNull(preRegReadKvheTod3) && notNull(currRegReadKvheTod3)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod3, preRegReadKvheTod3);
			                	}
			                	if((notNull(preRegReadKvheTod34) && notNull(currRegReadKvheTod34)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod34, preRegReadKvheTod34);
			                	}
			                	if((notNull(preRegReadKvheTod4) && notNull(currRegReadKvheTod4)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod4, preRegReadKvheTod4);
			                	}
			                	if((notNull(preRegReadKvheTod5) && notNull(currRegReadKvheTod5)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod5, preRegReadKvheTod5);
			                	}
			                	if((notNull(preRegReadKvheTod6) && notNull(currRegReadKvheTod6)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod6, preRegReadKvheTod6);
			                	}
			                	if((notNull(preRegReadKvheTod7) && notNull(currRegReadKvheTod7)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvheTod7, preRegReadKvheTod7);
			                	}
			                	
			                	
			                	// KWHS pairs, seventh unit in the chain.
			                	if((notNull(preRegReadKwhs) && notNull(currRegReadKwhs)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhs, preRegReadKwhs);
			                	}
			                	if((notNull(preRegReadKwhsTod1) && notNull(currRegReadKwhsTod1)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod1, preRegReadKwhsTod1);
			                	}
			                	if((notNull(preRegReadKwhsTod2) && notNull(currRegReadKwhsTod2)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod2, preRegReadKwhsTod2);
			                	}
			                	if((notNull(preRegReadKwhsTod3) && notNull(currRegReadKwhsTod3)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod3, preRegReadKwhsTod3);
			                	}
			                	if((notNull(preRegReadKwhsTod34) && notNull(currRegReadKwhsTod34)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod34, preRegReadKwhsTod34);
			                	}
			                	if((notNull(preRegReadKwhsTod4) && notNull(currRegReadKwhsTod4)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod4, preRegReadKwhsTod4);
			                	}
			                	if((notNull(preRegReadKwhsTod5) && notNull(currRegReadKwhsTod5)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod5, preRegReadKwhsTod5);
			                	}
			                	if((notNull(preRegReadKwhsTod6) && notNull(currRegReadKwhsTod6)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod6, preRegReadKwhsTod6);
			                	}
			                	if((notNull(preRegReadKwhsTod7) && notNull(currRegReadKwhsTod7)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKwhsTod7, preRegReadKwhsTod7);
			                	}
			                	
			                	// KVHS pairs close the chain with its last nine comparisons.
			                	if((notNull(preRegReadKvhs) && notNull(currRegReadKvhs)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhs, preRegReadKvhs);
			                	}
			                	if((notNull(preRegReadKvhsTod1) && notNull(currRegReadKvhsTod1)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod1, preRegReadKvhsTod1);
			                	}
			                	if((notNull(preRegReadKvhsTod2) && notNull(currRegReadKvhsTod2)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod2, preRegReadKvhsTod2);
			                	}
			                	if((notNull(preRegReadKvhsTod3) && notNull(currRegReadKvhsTod3)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod3, preRegReadKvhsTod3);
			                	}
			                	if((notNull(preRegReadKvhsTod34) && notNull(currRegReadKvhsTod34)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod34, preRegReadKvhsTod34);
			                	}
			                	if((notNull(preRegReadKvhsTod4) && notNull(currRegReadKvhsTod4)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod4, preRegReadKvhsTod4);
			                	}
			                	if((notNull(preRegReadKvhsTod5) && notNull(currRegReadKvhsTod5)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod5, preRegReadKvhsTod5);
			                	}
			                	if((notNull(preRegReadKvhsTod6) && notNull(currRegReadKvhsTod6)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod6, preRegReadKvhsTod6);
			                	}
			                	if((notNull(preRegReadKvhsTod7) && notNull(currRegReadKvhsTod7)) && readingValidationFlg) {
			                		readingValidationFlg = currentPreviousReadingsValidations(currentMeterRead.getId(), currRegReadKvhsTod7, preRegReadKvhsTod7);
			                	}
			                	
			                }
			            }
				        // As in the seven-TOD method, an excluded remark or null previous read
				        // leaves the flag true, and a failed pair ends with two reading errors:
				        // the helper's and this one.
				        if(!readingValidationFlg) {
							meterReadReadingValidation = false;
							addError(MessageRepository.meterReadReadingValidation());
						}
			        }
			        else {
			        	// Missing remark: error added, result still true.
			        	addError(MessageRepository.noMrReadRemarkValidation());
			        }
				}
			}
			// This end label lacks the eight-TOD marker, so it is the same text as the seven-TOD
			// method's end line in the log.
			logger.info("*** End TimeStamp- validateMeterReadReadingValue***" +  getSystemDateTime().getTime());
			return meterReadReadingValidation;
			
		}	
	
	/**
	 * This method is used to get Register read value and RegisterRead Id for a passed meterRead
	 *  
	 * @param mrId
	 * @return
	 */
    public Map<String, Object> getRegisterReadsValues(MeterRead mrId) {
    	// Sorts one read's register reads into a map by unit of measure id and by whether the
    	// register has a TOU id, storing each category's reading and its register read id under
    	// constant keys. Sixteen categories are recognised; a register read whose unit matches
    	// none is left out, so the map holds at most thirty-two entries.
    	logger.info("*** Start TimeStamp- getRegisterReadsValues***" +  getSystemDateTime().getTime());
    	// The read must be non-null; its register reads are walked in the collection's iteration
    	// order.
    	MeterReadRegisterReads lastMeterReadRegisterReads = mrId.getRegisterReads();
    	// These locals start at zero, but only the map is returned, so a category with no register
    	// read is absent from the map rather than present as zero, and callers get null for it.
    	BigDecimal meterReadKwh = BigDecimal.ZERO;
    	BigDecimal meterReadKvah = BigDecimal.ZERO;
    	BigDecimal meterReadKvahWithTou = BigDecimal.ZERO;
    	BigDecimal meterReadKwhWithTou = BigDecimal.ZERO;
		BigDecimal meterReadKwhi = BigDecimal.ZERO;
		BigDecimal meterReadKwhe = BigDecimal.ZERO;
		BigDecimal meterReadKvhi = BigDecimal.ZERO;
		BigDecimal meterReadKvhe = BigDecimal.ZERO;
		BigDecimal meterReadKwhs = BigDecimal.ZERO;
		BigDecimal meterReadKvhs = BigDecimal.ZERO;
		
		BigDecimal meterReadKwhiWithTou = BigDecimal.ZERO;
		BigDecimal meterReadKwheWithTou = BigDecimal.ZERO;
		BigDecimal meterReadKvhiWithTou = BigDecimal.ZERO;
		BigDecimal meterReadKvheWithTou = BigDecimal.ZERO;
		BigDecimal meterReadKwhsWithTou = BigDecimal.ZERO;
		BigDecimal meterReadKvhsWithTou = BigDecimal.ZERO;
    	
    	// Nine is only an initial capacity; the HashMap grows when more of the thirty-two possible
    	// entries are put.
    	Map<String, Object> lastReadingMap = new HashMap<String, Object>(9);
    	// Each register read is tested against the sixteen unit and TOU combinations in turn and
    	// lands in at most one branch. The unit id is trimmed and compared exactly with the
    	// constant's toString. When two reads fall in the same category, the later put replaces
    	// the earlier reading and id, so the last such read in iteration order wins.
    	for(RegisterRead read : lastMeterReadRegisterReads) {
    		// KWH total: unit KWH on a register with no TOU id.
    		if(CmMeterReadConstants.KWH.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& isNull(read.getRegister().getTimeOfUseId())) {			                    	
				meterReadKwh = read.getRegisterReading();
				RegisterRead_Id kwhRead_Id = read.getId();
				
				// Each category is stored under a pair of keys, one for the reading and one for
				// the register read id, so a caller can go from a value back to the register read
				// behind it.
				lastReadingMap.put(CmMeterReadConstants.KWH_READING.toString(),meterReadKwh);
				lastReadingMap.put(CmMeterReadConstants.REG_KWH_ID.toString(),kwhRead_Id);
            	
            }
                
            else if(CmMeterReadConstants.KVAH.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& isNull(read.getRegister().getTimeOfUseId())) {                	
            	// The chained assignment also writes the local meterReadKwh, but the map keeps
            	// whatever KWH value was put earlier, so the KWH entry is not changed by this
            	// line.
            	meterReadKvah = meterReadKwh = read.getRegisterReading();		
            	RegisterRead_Id kvahRead_Id = read.getId();
            	lastReadingMap.put(CmMeterReadConstants.KVAH_READING.toString(),meterReadKvah);
    			lastReadingMap.put(CmMeterReadConstants.REG_KVAH_ID.toString(),kvahRead_Id);
            }
            else if(CmMeterReadConstants.KVAH.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& notNull(read.getRegister().getTimeOfUseId())) {     
            	// KVAH on a register with a TOU id. When several TOU registers share this unit,
            	// each one replaces the previous entry, so the map keeps a single KVAHTOU value,
            	// from the last such register read.
            	meterReadKvahWithTou = meterReadKwh= read.getRegisterReading();		
            	RegisterRead_Id kvahTouRead_Id = read.getId();
            	lastReadingMap.put(CmMeterReadConstants.KVAHTOU_READING.toString(),meterReadKvahWithTou);
    			lastReadingMap.put(CmMeterReadConstants.REG_KVAHTOU_ID.toString(),kvahTouRead_Id);
            }
            else if(CmMeterReadConstants.KWH.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& notNull(read.getRegister().getTimeOfUseId())) {     
            	// KWH with a TOU id; as with every TOU category, only the last matching register
            	// read survives in the map.
            	meterReadKwhWithTou = meterReadKwh= read.getRegisterReading();		
            	RegisterRead_Id kwhTouRead_Id = read.getId();
            	lastReadingMap.put(CmMeterReadConstants.KWHTOU_READING.toString(),meterReadKwhWithTou);
    			lastReadingMap.put(CmMeterReadConstants.REG_KWHTOU_ID.toString(),kwhTouRead_Id);
            	            	
            }
            else if(CmMeterReadConstants.KWHI.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& isNull(read.getRegister().getTimeOfUseId())) {     
            	// KWHI total: unit KWHI with no TOU id.
            	meterReadKwhi = read.getRegisterReading();		
            	RegisterRead_Id kwhiRead_Id = read.getId();
            	
            	lastReadingMap.put(CmMeterReadConstants.KWHI_READING.toString(),meterReadKwhi);
    			lastReadingMap.put(CmMeterReadConstants.REG_KWHI_ID.toString(),kwhiRead_Id);
            	
            }
            else if(CmMeterReadConstants.KWHI.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& notNull(read.getRegister().getTimeOfUseId())) {			                    	
            	// KWHI with a TOU id, stored under its own TOU keys so it never replaces the KWHI
            	// total.
            	meterReadKwhiWithTou = meterReadKwh = read.getRegisterReading();	
            	RegisterRead_Id kwhiTouRead_Id = read.getId();
            	lastReadingMap.put(CmMeterReadConstants.KWHITOU_READING.toString(),meterReadKwhiWithTou);
    			lastReadingMap.put(CmMeterReadConstants.REG_KWHITOU_ID.toString(),kwhiTouRead_Id);
            	
            }
            else if(CmMeterReadConstants.KWHE.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& isNull(read.getRegister().getTimeOfUseId())) {
            			                    	
            	// KWHE total: unit KWHE with no TOU id.
            	meterReadKwhe = read.getRegisterReading();			                   
            	
            	RegisterRead_Id kwheRead_Id = read.getId();
            	
            	lastReadingMap.put(CmMeterReadConstants.KWHE_READING.toString(),meterReadKwhe);
    			lastReadingMap.put(CmMeterReadConstants.REG_KWHE_ID.toString(),kwheRead_Id);
    			
            }
            else if(CmMeterReadConstants.KWHE.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& notNull(read.getRegister().getTimeOfUseId())) {			                    	
            	// KWHE with a TOU id, kept apart from the KWHE total.
            	meterReadKwheWithTou = meterReadKwh = read.getRegisterReading();		
            	RegisterRead_Id kwheTouRead_Id = read.getId();
            	lastReadingMap.put(CmMeterReadConstants.KWHETOU_READING.toString(),meterReadKwheWithTou);
    			lastReadingMap.put(CmMeterReadConstants.REG_KWHETOU_ID.toString(),kwheTouRead_Id);
            	
            }
            else if(CmMeterReadConstants.KVHI.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& isNull(read.getRegister().getTimeOfUseId())) {			                    	
            	// KVHI total: unit KVHI with no TOU id.
            	meterReadKvhi = read.getRegisterReading();	
            	RegisterRead_Id kvhiRead_Id = read.getId();
            	lastReadingMap.put(CmMeterReadConstants.KVHI_READING.toString(),meterReadKvhi);
    			lastReadingMap.put(CmMeterReadConstants.REG_KVHI_ID.toString(),kvhiRead_Id);
            	
            }
            else if(CmMeterReadConstants.KVHI.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& notNull(read.getRegister().getTimeOfUseId())) {			                    	
            	// KVHI with a TOU id, kept apart from the KVHI total.
            	meterReadKvhiWithTou = meterReadKwh = read.getRegisterReading();	
            	RegisterRead_Id kvhiTouRead_Id = read.getId();
            	lastReadingMap.put(CmMeterReadConstants.KVHITOU_READING.toString(),meterReadKvhiWithTou);
    			lastReadingMap.put(CmMeterReadConstants.REG_KVHITOU_ID.toString(),kvhiTouRead_Id);
            	
            }
            else if(CmMeterReadConstants.KVHE.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& isNull(read.getRegister().getTimeOfUseId())) {			                    	
            	// KVHE total: unit KVHE with no TOU id.
            	meterReadKvhe = read.getRegisterReading();	
            	RegisterRead_Id kvheRead_Id = read.getId();
            	lastReadingMap.put(CmMeterReadConstants.KVHE_READING.toString(),meterReadKvhe);
    			lastReadingMap.put(CmMeterReadConstants.REG_KVHE_ID.toString(),kvheRead_Id);
            	
            }
            else if(CmMeterReadConstants.KVHE.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& notNull(read.getRegister().getTimeOfUseId())) {			                    	
            	// KVHE with a TOU id, kept apart from the KVHE total.
            	meterReadKvheWithTou = meterReadKwh = read.getRegisterReading();	
            	RegisterRead_Id kvheTouRead_Id = read.getId();
            	lastReadingMap.put(CmMeterReadConstants.KVHETOU_READING.toString(),meterReadKvheWithTou);
    			lastReadingMap.put(CmMeterReadConstants.REG_KVHETOU_ID.toString(),kvheTouRead_Id);
            	
            }
            else if(CmMeterReadConstants.KWHS.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& isNull(read.getRegister().getTimeOfUseId())) {			                    	
            	// KWHS total: unit KWHS with no TOU id.
            	meterReadKwhs = read.getRegisterReading();	
            	RegisterRead_Id kwhsRead_Id = read.getId();
            	lastReadingMap.put(CmMeterReadConstants.KWHS_READING.toString(),meterReadKwhs);
    			lastReadingMap.put(CmMeterReadConstants.REG_KWHS_ID.toString(),kwhsRead_Id);
            	
            }else if(CmMeterReadConstants.KWHS.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& notNull(read.getRegister().getTimeOfUseId())) {			                    	
            	// KWHS with a TOU id, kept apart from the KWHS total.
            	meterReadKwhsWithTou = meterReadKwh = read.getRegisterReading();	
            	RegisterRead_Id kwhsTouRead_Id = read.getId();
            	lastReadingMap.put(CmMeterReadConstants.KWHSTOU_READING.toString(),meterReadKwhsWithTou);
    			lastReadingMap.put(CmMeterReadConstants.REG_KWHSTOU_ID.toString(),kwhsTouRead_Id);
            	
            }
            else if(CmMeterReadConstants.KVHS.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& isNull(read.getRegister().getTimeOfUseId())) {			                    	
            	// KVHS total: unit KVHS with no TOU id.
            	meterReadKvhs = read.getRegisterReading();	
            	RegisterRead_Id kvhsRead_Id = read.getId();
            	lastReadingMap.put(CmMeterReadConstants.KVHS_READING.toString(),meterReadKvhs);
    			lastReadingMap.put(CmMeterReadConstants.REG_KVHS_ID.toString(),kvhsRead_Id);
            	
            }else if(CmMeterReadConstants.KVHS.toString().equals(read.getRegister().getUnitOfMeasure().getId().getIdValue().trim()) //time of use code
                	&& notNull(read.getRegister().getTimeOfUseId())) {			                    	
            	// KVHS with a TOU id, the last of the sixteen categories.
            	meterReadKvhsWithTou = meterReadKwh = read.getRegisterReading();	
            	RegisterRead_Id kvhsTouRead_Id = read.getId();
            	lastReadingMap.put(CmMeterReadConstants.KVHSTOU_READING.toString(),meterReadKvhsWithTou);
    			lastReadingMap.put(CmMeterReadConstants.REG_KVHSTOU_ID.toString(),kvhsTouRead_Id);
            	
            }
    	}
    
    	
    	logger.info("*** End TimeStamp- getRegisterReadsValues***" +  getSystemDateTime().getTime());
		// A read with no register reads gives an empty map, so every later lookup returns null and
		// callers skip all pairs.
		return lastReadingMap;
	}  
		
   	/**
	 * Adds an error when the previous reading is greater than the current reading.
	 * 
	 * @param currentMrId
	 * @param currentReading
	 * @param previousReading
	 * @return
	 */
	public Boolean currentPreviousReadingsValidations(MeterRead_Id currentMrId, BigDecimal currentReading, BigDecimal previousReading) {
		// Compares one pair and, when the previous value is greater, adds the
		// meterReadReadingValidation error itself and returns false; an equal or larger current
		// value passes. Both readings must be non-null, which the callers' notNull checks make
		// sure of.
		logger.info("*** Start TimeStamp- currentPreviousReadingsValidations***" +  getSystemDateTime().getTime());
		Boolean validationPass = true;
		// The read source type comes from the current read entity loaded through its id and is
		// trimmed before comparison; callers pass the same id for every pair, so this lookup
		// repeats per pair.
		String readSourceType = currentMrId.getEntity().getMeterReadSourceId().getIdValue().trim();
		logger.info("****readSourceType "+readSourceType);
		// The active user's id is read through its DTO and trimmed; the condition below evaluates
		// the same expression again.
		logger.info("****Current User "+getActiveContextUser().getDTO().getId().getIdValue().trim());
		// Both tests ignore case and must hold together; a matching source type with another user,
		// or the reverse, still runs the comparison. Under the bypass the method returns true with
		// no error.
		if (("MOBILEAPP".equalsIgnoreCase(readSourceType)) && ("HSYS".equalsIgnoreCase(getActiveContextUser().getDTO().getId().getIdValue().trim()))) {
			// Mobile app reads processed by the HSYS user are not compared
		} else {
			// A compareTo result above zero means the previous value is greater: previous 350.7
			// against current 349.9 fails, while 349.9 against 350.7, or two equal values, pass.
			if(previousReading.compareTo(currentReading) > 0) {
				validationPass = false;
				addError(MessageRepository.meterReadReadingValidation());
		  }
		}
		logger.info("*** End TimeStamp- currentPreviousReadingsValidations***" +  getSystemDateTime().getTime());
		return validationPass;
	}
	
	
	/**
	 * Checks the read type of the first register read only: the loop breaks after its first
	 * element, so later register reads are not inspected, and a read with no register reads passes
	 * with no error.
	 */
	public Boolean validateMeterReadReadType(MeterRead currMeterRead) {
		logger.info("*** Start TimeStamp- validateMeterReadType***" +  getSystemDateTime().getTime());
		Boolean meterReadTypeValidation = true;
		
		MeterReadRegisterReads currMeterReadRegisterReads = currMeterRead.getRegisterReads();
		for (RegisterRead read : currMeterReadRegisterReads) {
			// The read type comes from the register read entity's DTO, reached through the
			// element's id, not from the loop element directly.
			ReadTypeLookup currReadTypeLookup = read.getId().getEntity().getDTO().getReadType();
			logger.info("lookup value is--" + currReadTypeLookup.value());
			// The lookup value is parsed as an int; a value that is not a decimal integer throws
			// NumberFormatException here.
			Integer readTypeFlgLookupValue = Integer.parseInt(currReadTypeLookup.value());
			// Values below 60 fail: 59 adds the read-type error and returns false, while 60 and
			// above pass.
			if(readTypeFlgLookupValue < 60) {
				meterReadTypeValidation = false;
				addError(MessageRepository.meterReadTypeValidation());
			}
			break;
	       }
		logger.info("*** End TimeStamp- validateMeterReadType***" +  getSystemDateTime().getTime());
		return meterReadTypeValidation;
		
	}
	/**
	 * Same first-register-read check as validateMeterReadReadType, but stricter: only a read type
	 * of exactly 60 passes. Its log lines use the validateMeterReadType label, so they look like
	 * the other method's.
	 */
	public Boolean validateMeterReadReadTypeForReadSourceTypeFA(MeterRead currMeterRead) {
		logger.info("*** Start TimeStamp- validateMeterReadType***" +  getSystemDateTime().getTime());
		Boolean meterReadTypeValidation = true;
		
		MeterReadRegisterReads currMeterReadRegisterReads = currMeterRead.getRegisterReads();
		for (RegisterRead read : currMeterReadRegisterReads) {
			ReadTypeLookup currReadTypeLookup = read.getId().getEntity().getDTO().getReadType();
			logger.info("lookup value is--" + currReadTypeLookup.value());
			Integer readTypeFlgLookupValue = Integer.parseInt(currReadTypeLookup.value());
			// Any other value fails; for example 70 fails here even though it passes
			// validateMeterReadReadType.
			if(readTypeFlgLookupValue != 60) {
				meterReadTypeValidation = false;
				addError(MessageRepository.meterReadTypeValidation());
			}
			break;
	       }
		logger.info("*** End TimeStamp- validateMeterReadType***" +  getSystemDateTime().getTime());
		return meterReadTypeValidation;
		
	}
	
	/**
	 * For a read whose first remark is one of three codes, builds a CI_AddMeterRead request with
	 * every register reading set to zero, and requires the read's stored register readings to be
	 * zero, adding one error at the first non-zero reading. It returns nothing, so the added error
	 * is its only outcome.
	 */
	public void validateUpdateMeterReadForProvRemarks(MeterRead currMeterRead) {
		logger.info("*** Start TimeStamp- validateUpdateMeterReadForProvRemarks***" +  getSystemDateTime().getTime());
		 String meterRemarkId = null;
	        MeterReadRemark meterReadRemark = null;
	        String mtrConfId = null;
		MeterReadRegisterReads currMeterReadRegisterReads = currMeterRead.getRegisterReads();
		MeterReadRemarks currentMeterReadRemark = currMeterRead.getRemarks();
		 // Only the first remark in iteration order is examined.
		 for (MeterReadRemark meterReadRemark1 : currentMeterReadRemark) {
	        	meterReadRemark = meterReadRemark1;
	            break;
	        }
		 // Without a remark, meterRemarkId stays null and the null test below skips the whole
		 // block.
		 if(meterReadRemark != null )
	        	{
	        	meterRemarkId = meterReadRemark.getId().getMeterReaderRemarkId().getIdValue().trim();
	        	}
		 // Only PREMISE_LOCK, ADDRESS_N_TRACEABLE and READING_N_TAKEN enter the block; a read with
		 // any other remark passes with no check.
		 if((meterRemarkId != null ) && (meterRemarkId.equals(CmMeterReadConstants.MTR_RD_RMK_PREMISE_LOCK.toString()) 
	        			|| meterRemarkId.equals(CmMeterReadConstants.MTR_RD_RMK_ADDRESS_N_TRACEABLE.toString())
	        			|| meterRemarkId.equals(CmMeterReadConstants.MTR_RD_RMK_READING_N_TAKEN.toString()))) {
			
			// The trimmed meter configuration id is placed in the request's header elements.
			mtrConfId = currMeterRead.getMeterConfiguration().getId().getIdValue().trim();
			logger.debug("MeterConfiguration_Id is :" + mtrConfId);

			// The root holds the read date time, use-on-bill flag, read id and configuration id as
			// text, followed by one register element per register read.
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("CI_AddMeterRead");
			root.addElement("readDateTime").addText(currMeterRead.getReadDateTime().toString());
			root.addElement("useOnBill").addText(currMeterRead.getCanUseOnBill().toString());
			root.addElement("meterReadId").addText(currMeterRead.getId().getIdValue().trim());
			root.addElement("meterConfigurationId").addText(mtrConfId);
			// Register elements are added in register read iteration order, each carrying register
			// id, read sequence, a zero reading, read type and register read id.
			for (RegisterRead read : currMeterReadRegisterReads) {
				Register_Id regId = read.getRegister().getId();
				RegisterRead registerRead = read.getId().getEntity();
				Element elementRegister = root.addElement("register");
				elementRegister.addElement("registerId").addText(regId.getIdValue());
				elementRegister.addElement("readSequence").addText(registerRead.getSeq().toString());
				// The request always states zero here, whatever reading is stored.
				elementRegister.addElement("registerReading").addText(BigDecimal.ZERO.toString());
				elementRegister.addElement("readType").addText(registerRead.getReadType().value());
				elementRegister.addElement("registerReadId").addText(read.getId().getIdValue().trim());
				// Stored reading from the register read entity's DTO, tested against zero next.
				BigDecimal regRead = read.getId().getEntity().getDTO().getRegisterReading();

				// Readings must be zero for these remarks
				if (regRead.compareTo(BigDecimal.ZERO) != 0) {
					// Adds the error once, for the first non-zero reading; readings 0, 0 and 12
					// give one error, at the third register.
					addError(MessageRepository.meterRegReadValidation());
					// The break ends the loop, so registers after the first non-zero one get no
					// element in the request and no further check.
					break;
				}
			}
			
			
		}
		

		logger.info("*** End TimeStamp- validateUpdateMeterReadForProvRemarks***" +  getSystemDateTime().getTime());
		
	}
	
	/**
	 * Fails when the read has no remarks at all, naming the read id in the error; one or more
	 * remarks pass.
	 */
	public boolean validateMeterReadReadRemarkMandatory(MeterRead currMeterRead) {
		logger.info("*** Start TimeStamp- validateMeterReadReadRemarkMandatory***" +  getSystemDateTime().getTime());
		Boolean meterReadReadRemarkMandatory = true;
		if(currMeterRead.getRemarks().asSet().isEmpty()) {
			addError(MessageRepository.meterReadRemarkMandatoryValidation(currMeterRead.getId().getIdValue()));
			meterReadReadRemarkMandatory = false;
			
		}
		logger.info("*** End TimeStamp- validateMeterReadReadRemarkMandatory***" +  getSystemDateTime().getTime());
		return meterReadReadRemarkMandatory;
	}
	
	/**
	 * Fails when the read has more than one remark: two remarks add the error with the read id,
	 * while zero or one pass; zero is rejected by validateMeterReadReadRemarkMandatory instead.
	 */
	public boolean validateMeterReadReadRemarkSingle(MeterRead currMeterRead) {
		logger.info("*** Start TimeStamp- validateMeterReadReadRemarkSingle***" +  getSystemDateTime().getTime());
		Boolean meterReadReadRemarkSingle = true;
		if((currMeterRead.getRemarks().asSet().size()) > 1) {
			addError(MessageRepository.meterReadRemarkSingleValidation(currMeterRead.getId().getIdValue()));			
			meterReadReadRemarkSingle = false;
		}
		logger.info("*** End TimeStamp- validateMeterReadReadRemarkSingle***" +  getSystemDateTime().getTime());
		return meterReadReadRemarkSingle;
	}
	
	/**
	 * Rejects a read whose first remark is AVG_READ or PROV_READ, adding one error and returning
	 * false; any other first remark passes.
	 */
	public boolean validateMeterReadReadRemarkNonEstimate(MeterRead currMeterRead) {
		logger.info("*** Start TimeStamp- validateMeterReadReadRemarkNonEstimate***" +  getSystemDateTime().getTime());
		Boolean meterReadReadRemarkNonEst = true;
		String remark1 = CmMeterReadConstants.MTR_RD_RMK_AVG_READ.toString();
		String remark2 = CmMeterReadConstants.MTR_RD_RMK_PROV_READ.toString();
		 MeterReadRemark meterReadRemark = null;
	       MeterReadRemarks currentMeterReadRemark = currMeterRead.getRemarks();
	       // Only the first remark in iteration order is examined.
	       for (MeterReadRemark meterReadRemark1 : currentMeterReadRemark) {
	        	meterReadRemark = meterReadRemark1;
	            break;
	        }
	       // Dereferenced without a null check, so the read must carry at least one remark;
	       // validateMeterReadReadRemarkMandatory is the check that reports a read with none.
	       String meterRemarkId = meterReadRemark.getId().getMeterReaderRemarkId().getIdValue().trim();
		if(meterRemarkId.equals(remark1) || meterRemarkId.equals(remark2)) {
			
			meterReadReadRemarkNonEst = false;
		}
		// A single error is added for either matching remark.
		if(!meterReadReadRemarkNonEst) {
			addError(MessageRepository.meterReadRemarkNonEstValidation());
		}
			
		
		logger.info("*** End TimeStamp- validateMeterReadReadRemarkNonEstimate***" +  getSystemDateTime().getTime());
		return meterReadReadRemarkNonEst;
	}
	
	/**
	 * Sets the meter behind the read to FAULTY when the read's first remark matches one of the
	 * remarks returned by getRemarksList with "average"; with no match nothing changes. No error
	 * is added and nothing is returned.
	 */
	public void updateMeterStatusForAverageReadRemarks(MeterRead currMeterRead) {
		logger.info("*** Start TimeStamp- updateMeterStatusForAverageReadRemarks***" +  getSystemDateTime().getTime());
		Boolean meterReadReadRemarkNonEst = true;
		MeterStatusLookup currentMeterStaus = null;
       MeterReadRemark meterReadRemark = null;
       MeterReadRemarks currentMeterReadRemark = currMeterRead.getRemarks();
       // Only the first remark in iteration order is compared.
       for (MeterReadRemark meterReadRemark1 : currentMeterReadRemark) {
        	meterReadRemark = meterReadRemark1;
            break;
        }
       // A raw list read through a ListIterator typed to CmMeterReadConstants, so its elements
       // must be of that type; each is compared through its toString form.
       List avgRemarksList = CmMeterReadConstants.getRemarksList("average");
       ListIterator<CmMeterReadConstants> avgRemarkListIterator = avgRemarksList.listIterator();
		while (avgRemarkListIterator.hasNext()) {

			// Evaluated inside the loop, so a read without remarks fails here only when the list
			// is non-empty; the value is the same on every pass.
			String meterRemarkId = meterReadRemark.getId().getMeterReaderRemarkId().getIdValue().trim();
			String remark = avgRemarkListIterator.next().toString();
			if (meterRemarkId.equals(remark)) {
				// Reaches the meter through the read's DTO, then the meter configuration's DTO,
				// then the entity of the meter id.
				MeterConfiguration_Id meterConfiguration_Id =currMeterRead.getId().getEntity().getDTO().getMeterConfigurationId();
							
				Meter meter =meterConfiguration_Id.getEntity().getDTO().getMeterId().getEntity();
				Meter_DTO meter_DTO = meter.getDTO();
				// FAULTY replaces the status on the meter DTO, and setDTO writes the changed DTO
				// back onto the meter entity.
				meter_DTO.setMeterStatus(MeterStatusLookup.constants.FAULTY);
				meter.setDTO((DataTransferObject) meter_DTO);
				
				// Stops at the first matching remark, so the status is set once.
				break;
			}

		}
		logger.info("*** End TimeStamp- updateMeterStatusForAverageReadRemarks***" +  getSystemDateTime().getTime());
		
	}
	
	
	
	/**
	 * Adds the remark-change error when the pre-audit check rows for this read end with an
	 * APPROVED or PASSED status. The returned flag is never changed, so the method always returns
	 * true and the error is the only signal.
	 */
	public boolean validateChangeofMeterReadReadRemark(MeterRead currMeterRead) {
		logger.info("*** Start TimeStamp- validateChangeofMeterReadReadRemark***" +  getSystemDateTime().getTime());
		Boolean meterReadReadRemarkChange = true;
		String APP_STATUS_FLG = null;
		MeterRead_Id currMeterReadId = currMeterRead.getId();
		
		
		StringBuffer qryBuff = new StringBuffer("");
		// Selects CmChkPradtRd rows for one meter read; the read id goes in through the named
		// parameter mReadId, not by string concatenation.
		qryBuff.append(" from CmChkPradtRd pradtrd ");
		qryBuff.append(" where pradtrd.meterReadId =:mReadId ");
		
		
		
		
		Query<CmChkPradtRd> qry = createQuery(qryBuff.toString());
		
		// Bound with the trimmed read id against the meterReadId property.
		qry.bindStringProperty("mReadId", CmChkPradtRd.properties.meterReadId, currMeterReadId.getIdValue().trim());
		List<CmChkPradtRd> readList = qry.list();
		
		// No rows sets the flag to NO, so no error is added.
		if(readList.size() != 0 ) {
			Iterator<CmChkPradtRd> itr= readList.iterator();
			
			// Each row overwrites the flag, so only the last row in list order decides: an
			// APPROVED row followed by a row in any other status gives NO, and the reverse order
			// gives YES.
			while(itr.hasNext()) {
				String preAuditStatus = itr.next().getPreAuditStatus().value();
				// APPROVED and PASSED set YES; any other status value sets NO.
				if(!((preAuditStatus.equals(PreAuditStatusLookup.constants.APPROVED.value())) ||(preAuditStatus.equals(PreAuditStatusLookup.constants.PASSED.value()) ))) { 
					 APP_STATUS_FLG = "NO";
							
				}
				else {
					 APP_STATUS_FLG = "YES";
							
					}
		 	}
		}
		
		else {
			 APP_STATUS_FLG = "NO";
		}
		// YES adds the error; NO, including the no-row case, adds nothing.
		if(APP_STATUS_FLG.equals("YES")){
		addError(MessageRepository.meterReadRemarkChangeValidation());
		}
		logger.info("*** End TimeStamp- validateChangeofMeterReadReadRemark***" +  getSystemDateTime().getTime());
		return meterReadReadRemarkChange;
		
	}
	
	
	/**
	 * 
	 * This method validates the Meter Read by comparing its register reads with the last Meter Read
	 * 
	 * @param lastMeterRead
	 * @param currentMeterRead
	 * @return
	 */
		public Boolean validateMeterReadReadingValueForCaseChar(MeterRead lastMeterRead, MeterRead currentMeterRead) {
			
			// Checks one register pair only: the first unit, in a fixed priority order, present in
			// both reads. Unlike validateMeterReadReadingValue it tests meter status before the
			// remark, excludes only six remark codes, reads values through the constant keys of
			// getRegisterReadsValues with no TOD maps, and reports a failed pair only through its
			// return value, adding no reading error.
			logger.info("*** Start TimeStamp- validateMeterReadReadingValue***" +  getSystemDateTime().getTime());
		
			Boolean meterReadReadingValidation = true;
			// Set at most once, by the single comparison below; it stays true when no unit is
			// present in both reads.
			boolean readingValidationFlg = true;
			
			// The meter id is reached through the read's DTO and its fetched meter configuration,
			// so the current read must be non-null; the status then comes from the meter entity
			// loaded by that id.
			Meter_Id meter_Id = currentMeterRead.getDTO().fetchMeterConfiguration().getMeter().getId();
					
			// An inactive meter gets no check and no error, and the result is true.
			if (meter_Id.getEntity().getMeterStatus().isActive()) {
				
				MeterReadRemark meterReadRemark = null;
		        MeterReadRemarks currMeterReadRem = currentMeterRead.getRemarks();
		        // Only the first remark in iteration order is kept; none leaves it null.
		        for (MeterReadRemark meterReadRemark1 : currMeterReadRem) {
		        	meterReadRemark = meterReadRemark1;
		            break;
		        }
		        		
				// A null remark goes to the else branch, which adds noMrReadRemark while the
				// result stays true.
				if(notNull(meterReadRemark)){
					// Assigned just before the exclusion test, as in the other two validators.
					mrtrRem = meterReadRemark.getId().getMeterReaderRemarkId().getIdValue().trim();
					// Six exclusion codes only: PREMISE_LOCK, ADDRESS_N_TRACEABLE, MTR_CHANGE,
					// READING_N_TAKEN and MTR_NOT_FOUND, which the other two validators skip,
					// still lead to a comparison here.
					if(!(mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_ROUNDCOMPLETE_FAILED.toString()) 
		            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_GLASS_BROKEN.toString())  
		            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_FAULTY.toString())  
		            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_HOL_MTR_BODY.toString())  
		            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_BURNT.toString()) 
		            		|| mrtrRem.equals(CmMeterReadConstants.MTR_RD_RMK_MTR_DEAD_STOP.toString()))) {
					
				//Get Previous and current reads including TODs
									
				if(!isNull(lastMeterRead) ) {
					
					// Values are looked up with the same CmMeterReadConstants keys that
					// getRegisterReadsValues writes, covering all sixteen categories, totals and
					// TOU values alike.
					Map<String, Object> previousReadingMap = getRegisterReadsValues(lastMeterRead);
					Map<String, Object> currentReadingMap = getRegisterReadsValues(currentMeterRead);

					BigDecimal preKwhReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KWH_READING.toString());
					BigDecimal preKvahReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KVAH_READING.toString());
					BigDecimal preKwhWithTouReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KWHTOU_READING.toString());
					BigDecimal preKvahWithTouReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KVAHTOU_READING.toString());
					BigDecimal preKwhiReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KWHI_READING.toString());
					BigDecimal preKwheReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KWHE_READING.toString());
					BigDecimal preKvhiReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KVHI_READING.toString());
					BigDecimal preKvheReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KVHE_READING.toString());
					BigDecimal preKvhsReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KVHS_READING.toString());
					BigDecimal preKwhsReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KWHS_READING.toString());
					
					// Previous TOU values of the six units after KVAH; a missing category gives
					// null and is passed over in the priority chain.
					BigDecimal preKwhiWithTouReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KWHITOU_READING.toString());
					BigDecimal preKwheWithTouReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KWHETOU_READING.toString());
					BigDecimal preKvhiWithTouReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KVHITOU_READING.toString());
					BigDecimal preKvheWithTouReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KVHETOU_READING.toString());
					BigDecimal preKwhsWithTouReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KWHSTOU_READING.toString());
					BigDecimal preKvhsWithTouReading = (BigDecimal) previousReadingMap.get(CmMeterReadConstants.KVHSTOU_READING.toString());
					
					// Current values under the same keys; each is null when the current read has
					// no register read in that category.
					BigDecimal currKwhReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KWH_READING.toString());
					BigDecimal currKvahReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KVAH_READING.toString());
					BigDecimal currKwhWithTouReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KWHTOU_READING.toString());
					BigDecimal currKvahWithTouReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KVAHTOU_READING.toString());
					BigDecimal currKwhiReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KWHI_READING.toString());
					BigDecimal currKwheReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KWHE_READING.toString());
					BigDecimal currKvhiReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KVHI_READING.toString());
					BigDecimal currKvheReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KVHE_READING.toString());
					
					BigDecimal currKwhsReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KWHS_READING.toString());
					BigDecimal currKvhsReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KVHS_READING.toString());
					
					BigDecimal currKwhiWithTouReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KWHITOU_READING.toString());
					BigDecimal currKwheWithTouReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KWHETOU_READING.toString());
					BigDecimal currKvhiWithTouReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KVHITOU_READING.toString());
					BigDecimal currKvheWithTouReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KVHETOU_READING.toString());
					BigDecimal currKwhsWithTouReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KWHSTOU_READING.toString());
					BigDecimal currKvhsWithTouReading = (BigDecimal) currentReadingMap.get(CmMeterReadConstants.KVHSTOU_READING.toString());
					
					// Only the first unit present in both reads is compared
					if((notNull(preKwhReading) && notNull(currKwhReading))) {
						// The priority order is KWH, KVAH, KWH TOU, KVAH TOU, KWHI, KWHE, KVHI,
						// KVHE, KWHS, KVHS, then the TOU values of KWHI, KWHE, KVHI, KVHE, KWHS
						// and KVHS. Example: previous has KWH and KVAH, current has only KVAH, so
						// KWH is passed over and KVAH is the one pair compared.
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKwhReading, preKwhReading);
					}
					else if(notNull(preKvahReading) && notNull(currKvahReading)) {
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKvahReading, preKvahReading);
					}
					else if(notNull(preKwhWithTouReading) && notNull(currKwhWithTouReading)) {
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKwhWithTouReading, preKwhWithTouReading);
					}
					else if(notNull(preKvahWithTouReading) && notNull(currKvahWithTouReading)) {
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKvahWithTouReading, preKvahWithTouReading);
					}
					else if(notNull(preKwhiReading) && notNull(currKwhiReading)) {
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKwhiReading, preKwhiReading);
					}
					else if(notNull(preKwheReading) && notNull(currKwheReading)) {
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKwheReading, preKwheReading);
					}
					else if(notNull(preKvhiReading) && notNull(currKvhiReading)) {
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKvhiReading, preKvhiReading);
					}
					else if(notNull(preKvheReading) && notNull(currKvheReading)) {
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKvheReading, preKvheReading);
					}
					else if(notNull(preKwhsReading) && notNull(currKwhsReading)) {
						// KWHS comes before KVHS here, although their previous values were fetched
						// in the other order.
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKwhsReading, preKwhsReading);
					}
					else if(notNull(preKvhsReading) && notNull(currKvhsReading)) {
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKvhsReading, preKvhsReading);
					}
					else if(notNull(preKwhiWithTouReading) && notNull(currKwhiWithTouReading)) {
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKwhiWithTouReading, preKwhiWithTouReading);
					}
					else if(notNull(preKwheWithTouReading) && notNull(currKwheWithTouReading)) {
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKwheWithTouReading, preKwheWithTouReading);
					}
					else if(notNull(preKvhiWithTouReading) && notNull(currKvhiWithTouReading)) {
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKvhiWithTouReading, preKvhiWithTouReading);
					}
					else if(notNull(preKvheWithTouReading) && notNull(currKvheWithTouReading)) {
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKvheWithTouReading, preKvheWithTouReading);
					}
					else if(notNull(preKwhsWithTouReading) && notNull(currKwhsWithTouReading)) {
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKwhsWithTouReading, preKwhsWithTouReading);
					}
					else if(notNull(preKvhsWithTouReading) && notNull(currKvhsWithTouReading)) {
						// The last option; if no category is present in both reads, no comparison
						// runs and the flag stays true.
						readingValidationFlg = currentPreviousReadingsValidationsForCaseChar(currentMeterRead.getId(), currKvhsWithTouReading, preKvhsWithTouReading);
					}
					

				}
					}
		        // A failed pair only turns the result false; no reading error is added here, so a
		        // caller must act on the return value.
		        if(!readingValidationFlg) {
		        	System.out.println();
						meterReadReadingValidation = false;
				}
				}
				else {
					// A missing remark on an active meter adds this error; the result stays true.
					addError(MessageRepository.noMrReadRemarkValidation());
				}
			}
			logger.info("*** End TimeStamp- validateMeterReadReadingValue***" +  getSystemDateTime().getTime());
			return meterReadReadingValidation;
			
		}
		/**
		 * Same comparison rule as currentPreviousReadingsValidations, but without the read-source
		 * and user bypass and without adding an error; the read id is not used. Its log lines
		 * carry the label of currentPreviousReadingsValidations.
		 */
		public Boolean currentPreviousReadingsValidationsForCaseChar(MeterRead_Id currentMrId, BigDecimal currentReading, BigDecimal previousReading) {
			logger.info("*** Start TimeStamp- currentPreviousReadingsValidations***" +  getSystemDateTime().getTime());
			Boolean validationPass = true;
			// Previous 820 against current 815 returns false; equal values or a larger current
			// value return true.
			if(previousReading.compareTo(currentReading) > 0) {
				validationPass = false;
			}
			logger.info("*** End TimeStamp- currentPreviousReadingsValidations***" +  getSystemDateTime().getTime());
			return validationPass;
			
		}
   
}
