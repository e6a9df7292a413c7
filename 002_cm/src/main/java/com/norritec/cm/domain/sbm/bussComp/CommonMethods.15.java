package com.norritec.cm.domain.sbm.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.billCycle.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register_Id;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CommonMethods extends GenericBusinessComponent {
	
	private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);


	/**
	 * Returns meter-change units, MDI, the old meter status and the replacement date for a service
	 * point. The KVAH units key is present only when a non-KWH configuration was seen.
	 */
	public Map <String,Object> meterChangeDetailInfo(ServicePoint_Id servicePoint_Id, RegisterRead_Id frozenBsegRegisterReadKWH, RegisterRead_Id frozenBsegRegisterReadKVAH,ServiceAgreement_Id serviceAgreement_Id) {
		logger.info("meterChangeDetailInfo(" + servicePoint_Id +"," + frozenBsegRegisterReadKWH +"," + frozenBsegRegisterReadKVAH +"," + serviceAgreement_Id + ")");
        Map <String,Object>  returnMap = new HashMap<>();
        String registerType = "KWH";
        BigDecimal meterChangeUnitsKWH = BigDecimal.ZERO;
        BigDecimal meterChangeUnitsKVAH = BigDecimal.ZERO;
        BigDecimal kwMdi = BigDecimal.ZERO;
        BigDecimal kvaMdi = BigDecimal.ZERO;
        long regCount=0;
        StringBuffer meterConfigIds = new StringBuffer();
        DateTime meterReplacementDt = null;
        String oldMtrStatus = null;
       
        
        
        StringBuffer query=new StringBuffer();
        // Only meters already removed are considered. When a frozen KWH read is given, only those
        // removed on or after that read's date are counted.
        query.append(" From ServicePointMeterHistory sphist where ");
        query.append(" sphist.servicePoint = :servicePoint_Id  ");
        query.append(" and sphist.removalDateTime is not null  ");
        if (notNull(frozenBsegRegisterReadKWH)) {
        query.append("and sphist.removalDateTime >= :removalDateTime ");
        }
        
        try {
        	Query<QueryResultRow> extractRows = createQuery(query.toString());
        	extractRows.bindId("servicePoint_Id",servicePoint_Id);
        	if (notNull(frozenBsegRegisterReadKWH)) {
        	extractRows.bindDateTime("removalDateTime",frozenBsegRegisterReadKWH.getEntity().getMeterRead().getReadDateTime());
        	}
        	extractRows.addResult("removalDateTime", "sphist.removalDateTime");
    		extractRows.addResult("meterConfiguration", "sphist.meterConfiguration");
    		// Rows are taken in ascending removal order, so the replacement date and old meter
    		// status returned are those of the latest removal.
    		extractRows.orderBy("removalDateTime", 1);
        	long listSize = extractRows.listSize();
        	
        	if (listSize > 0) {
        		
        		for (QueryResultRow queryResultRow : extractRows.list()) {
        			regCount++;
          		    MeterConfiguration_Id meterConfiguration_Id = ((MeterConfiguration)queryResultRow.get("meterConfiguration")).getId();
          		    meterReplacementDt = (DateTime)queryResultRow.get("removalDateTime");
          		    oldMtrStatus = ((MeterConfiguration_Id)meterConfiguration_Id).getEntity().getMeter().getMeterStatus().getLookupValue().getId().getFieldValue();
          		    if (regCount == 1) {
          		    	// This builds a quoted, comma-separated list such as 'A','B' that
          		    	// getMeterChangeMdi places directly inside an SQL IN clause.
          		    	meterConfigIds.append("'" +meterConfiguration_Id.getIdValue().trim() +"'");
          		    	}else {
          		    		meterConfigIds.append(",'"+meterConfiguration_Id.getIdValue().trim() +"'");
          		    	}
          		    WeakHashMap<String, Object> registerInformation =  fetchRegistersInformation(meterConfiguration_Id);
          		  	Register_Id register_IdKWH = null;
          		    Register_Id register_IdKVAH = null;
             		// Once any configuration is not KWH, registerType becomes KVAH for the rest of
             		// the call, and the result then also carries the KVAH total.
             		if(registerInformation.get("unit_of_measure").equals("KWH")) {
             			register_IdKWH = (Register_Id)registerInformation.get(SbmConstants.KWHRegId);
             		} else {
             			register_IdKWH = (Register_Id)registerInformation.get(SbmConstants.KWHRegId);
             			register_IdKVAH = (Register_Id)registerInformation.get(SbmConstants.KVAHRegId);
             			registerType = "KVAH";
             		}
             		
             		
             		if(meterConfiguration_Id.getEntity().getMeter().getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)) {
                		logger.info("oldMtrStatus= FAULTY");
             			if (registerInformation.get("unit_of_measure").equals("KWH")) {
             		     
             				// Units for a faulty meter are estimated and rounded half-up to whole
             				// units before being added to the total.
             				meterChangeUnitsKWH = meterChangeUnitsKWH.add(getCCBEstimatedUnits(servicePoint_Id, register_IdKWH.getEntity(),(DateTime)queryResultRow.get("removalDateTime"),serviceAgreement_Id,Bool.TRUE,"OK").setScale(0,BigDecimal.ROUND_HALF_UP));
             			} else {
             				meterChangeUnitsKWH = meterChangeUnitsKWH.add(getCCBEstimatedUnits(servicePoint_Id, register_IdKWH.getEntity(),(DateTime)queryResultRow.get("removalDateTime"), serviceAgreement_Id,Bool.TRUE,"OK").setScale(0,BigDecimal.ROUND_HALF_UP));
             				meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(getCCBEstimatedUnits(servicePoint_Id, register_IdKVAH.getEntity(),(DateTime)queryResultRow.get("removalDateTime"), serviceAgreement_Id,Bool.TRUE,"OK").setScale(0,BigDecimal.ROUND_HALF_UP));
             			}
                	} else {
                		
                		// Only the first removed configuration, and only when a frozen read is
                		// given, is measured from the frozen reading. Every later configuration,
                		// and the first one when no frozen read is given, is measured from its own
                		// first to its own last billable read.
                		if (regCount == 1 && notNull(frozenBsegRegisterReadKWH)) {
                		logger.info("oldMtrStatus= ACTIVE with 1 MTR REPL");
             			MeterRead_Id lastMeterRead_Id = getLastMeterRead(meterConfiguration_Id,SbmConstants.readTypeLastRead);
             			WeakHashMap<String, Object> readDetails = new WeakHashMap<>(); 
             			// If the configuration has no billable read, nothing is added for it and
             			// the MDI values stay at zero.
             			if (notNull(lastMeterRead_Id)) {
             				readDetails = fetchReadDetails(lastMeterRead_Id);
             				BigDecimal registerReadKWH = BigDecimal.ZERO;
             				BigDecimal fullScaleKWH = BigDecimal.ZERO;
             				BigDecimal registerReadKVAH = BigDecimal.ZERO;
             				BigDecimal fullScaleKVAH = BigDecimal.ZERO;
             				if (readDetails.get(SbmConstants.UOMCODE).equals("KWH")) {
             					registerReadKWH = (BigDecimal)readDetails.get(SbmConstants.KWHREADING);
             					fullScaleKWH = (BigDecimal)readDetails.get(SbmConstants.FULLSCALEKWH);
             				} else {
             					registerReadKWH = (BigDecimal)readDetails.get(SbmConstants.KWHREADING);
             					fullScaleKWH = (BigDecimal)readDetails.get(SbmConstants.FULLSCALEKWH);
             					registerReadKVAH = (BigDecimal)readDetails.get(SbmConstants.KVAHREADING);
             					fullScaleKVAH = (BigDecimal)readDetails.get(SbmConstants.FULLSCALEKVAH);
             				}
             				
             				// MDI values are taken from the last read only when present; otherwise
             				// the earlier value is kept.
             				if (notNull(readDetails.get(SbmConstants.KVAREADING))) {
             					kvaMdi = (BigDecimal)readDetails.get(SbmConstants.KVAREADING);
             				}
             				if (notNull(readDetails.get(SbmConstants.KWREADING))) {
             					kwMdi = (BigDecimal)readDetails.get(SbmConstants.KWREADING);
             				}
             				if (readDetails.get(SbmConstants.UOMCODE).equals("KWH")) {
 	         					registerReadKWH = (BigDecimal)readDetails.get(SbmConstants.KWHREADING);
 	         					fullScaleKWH = (BigDecimal)readDetails.get(SbmConstants.FULLSCALEKWH);
 	         					// A reading below the frozen billing-segment reading is treated as
 	         					// a register rollover, so consumption is counted up to full scale
 	         					// and then from zero. For example, full scale 99999, frozen 99500
 	         					// and last read 300 give 99999 − 99500 + 300 = 799; without a
 	         					// rollover, frozen 1200 and read 1500 give 300.
 	         					if (registerReadKWH.subtract(frozenBsegRegisterReadKWH.getEntity().getRegisterReading()).compareTo(BigDecimal.ZERO) < 0) {
 	         						meterChangeUnitsKWH = meterChangeUnitsKWH.add(fullScaleKWH.subtract(frozenBsegRegisterReadKWH.getEntity().getRegisterReading()).add(registerReadKWH));
 	         					} else {
 	         						meterChangeUnitsKWH = meterChangeUnitsKWH.add(registerReadKWH.subtract(frozenBsegRegisterReadKWH.getEntity().getRegisterReading()));
 	         					}
 	         					
 	         					
	         				} else {
	         					
	         					// Whether to apply the rollover formula is decided from the KWH
	         					// register alone, and the KVAH register follows the same branch
	         					// even if its own reading did not wrap.
	         					if (registerReadKWH.subtract(frozenBsegRegisterReadKWH.getEntity().getRegisterReading()).compareTo(BigDecimal.ZERO) < 0) {
	         						meterChangeUnitsKWH = meterChangeUnitsKWH.add(fullScaleKWH.subtract(frozenBsegRegisterReadKWH.getEntity().getRegisterReading()).add(registerReadKWH));
	         						meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(fullScaleKVAH.subtract(frozenBsegRegisterReadKVAH.getEntity().getRegisterReading()).add(registerReadKVAH));
	         						
	         					} else {
	         						meterChangeUnitsKWH = meterChangeUnitsKWH.add(registerReadKWH.subtract(frozenBsegRegisterReadKWH.getEntity().getRegisterReading()));
	         						meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(registerReadKVAH.subtract(frozenBsegRegisterReadKVAH.getEntity().getRegisterReading()));
	         					}
	         				}
             			}
                	} else {
             			
                		logger.info("oldMtrStatus= ACTIVE with multiple MTR REPL");
                		MeterRead_Id initialMrId = getLastMeterRead(meterConfiguration_Id,SbmConstants.readTypeFirstRead);
                		MeterRead_Id finalMrId = getLastMeterRead(meterConfiguration_Id,SbmConstants.readTypeLastRead);
                		WeakHashMap<String, Object> initialReadDetailsMap = new WeakHashMap<>();
	         			WeakHashMap<String, Object> finalReadDetailsMap = new WeakHashMap<>();
	         			BigDecimal initalRegisterReadKWH = BigDecimal.ZERO;
         				BigDecimal finalRegisterReadKWH = BigDecimal.ZERO;
         				BigDecimal initalRegisterReadKVAH = BigDecimal.ZERO;
         				BigDecimal finalRegisterReadKVAH = BigDecimal.ZERO;
	         			initialReadDetailsMap = fetchReadDetails(initialMrId);
	         			finalReadDetailsMap = fetchReadDetails(finalMrId);
	         			if (initialReadDetailsMap.get(SbmConstants.UOMCODE).equals("KWH")) {
	         				initalRegisterReadKWH = (BigDecimal)initialReadDetailsMap.get(SbmConstants.KWHREADING);
	         				} else {
	         					initalRegisterReadKWH = (BigDecimal)initialReadDetailsMap.get(SbmConstants.KWHREADING);
	         					initalRegisterReadKVAH = (BigDecimal)initialReadDetailsMap.get(SbmConstants.KVAHREADING);
	         				}
	
	         			if (finalReadDetailsMap.get(SbmConstants.UOMCODE).equals("KWH")) {
	         				finalRegisterReadKWH = (BigDecimal)finalReadDetailsMap.get(SbmConstants.KWHREADING);
	         				// A final read marked "RC" is treated as a rollover over the full
	         				// scale taken from the final read. For example, full scale 9999,
	         				// initial 9800 and final 150 add 9999 − 9800 + 150 = 349.
	         				if (finalReadDetailsMap.get(SbmConstants.READINGREMARKS).toString().trim().equals("RC")) {
	         					meterChangeUnitsKWH = meterChangeUnitsKWH.add(((BigDecimal)finalReadDetailsMap.get(SbmConstants.FULLSCALEKWH)).subtract(initalRegisterReadKWH)).add(finalRegisterReadKWH);
	         				} else {
	         					meterChangeUnitsKWH = meterChangeUnitsKWH.add(finalRegisterReadKWH.subtract(initalRegisterReadKWH));
	         				}
	         				} else {
	         					finalRegisterReadKWH = (BigDecimal)finalReadDetailsMap.get(SbmConstants.KWHREADING);
	         					finalRegisterReadKVAH = (BigDecimal)finalReadDetailsMap.get(SbmConstants.KVAHREADING);
	         					if (finalReadDetailsMap.get(SbmConstants.READINGREMARKS).toString().trim().equals("RC")) {
		         					meterChangeUnitsKWH = meterChangeUnitsKWH.add(((BigDecimal)finalReadDetailsMap.get(SbmConstants.FULLSCALEKWH)).subtract(initalRegisterReadKWH)).add(finalRegisterReadKWH);
		         					meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(((BigDecimal)finalReadDetailsMap.get(SbmConstants.FULLSCALEKVAH)).subtract(initalRegisterReadKVAH)).add(finalRegisterReadKVAH);
		         				} else {
		         					meterChangeUnitsKWH = meterChangeUnitsKWH.add(finalRegisterReadKWH.subtract(initalRegisterReadKWH));
		         					meterChangeUnitsKVAH = meterChangeUnitsKVAH.add(finalRegisterReadKVAH.subtract(initalRegisterReadKVAH));
		         				}
	         				}
                		}
                	}
               }
        	}
        	                    
        } catch (Exception e) {
        	// Any failure ends the loop, and the totals accumulated up to that point are still
        	// returned.
        	logger.error("Exception from meterChangeDetailInfo() Function for sp_id " +servicePoint_Id +" exception is " +e.getLocalizedMessage());
        }
        
        if(registerType.equals("KWH")) {
    	 // Totals are returned at scale 5, rounded half-down.
    	 returnMap.put("Meter_Change_UnitsKWH", meterChangeUnitsKWH.setScale(5,BigDecimal.ROUND_HALF_DOWN));
         } else {
        	 returnMap.put("Meter_Change_UnitsKWH", meterChangeUnitsKWH.setScale(5,BigDecimal.ROUND_HALF_DOWN));
        	 returnMap.put("Meter_Change_UnitsKVAH", meterChangeUnitsKVAH.setScale(5,BigDecimal.ROUND_HALF_DOWN));
         }
        
        // With more than one removed configuration, the MDI values are recomputed as the maximum
        // over all of them after the frozen read date, replacing any values taken from a single
        // last read. This runs outside the try block and reads frozenBsegRegisterReadKWH, so a
        // null frozen read here throws to the caller.
        if (regCount > 1l) {
	        kwMdi = getMeterChangeMdi(meterConfigIds.toString(),frozenBsegRegisterReadKWH.getEntity().getMeterRead().getReadDateTime(),"KW");
	        kvaMdi = getMeterChangeMdi(meterConfigIds.toString(),frozenBsegRegisterReadKWH.getEntity().getMeterRead().getReadDateTime(),"KVA");
        }
        
        
        returnMap.put("Meter_Change_MDIKW", kwMdi);
        returnMap.put("Meter_Change_MDIKVA", kvaMdi);
        returnMap.put("Meter_Change_Old_Meter_Status", oldMtrStatus);
        returnMap.put("Meter_Change_Date",meterReplacementDt);
        return returnMap;
	}

	/**
	 * Returns the earliest or latest billable read of a configuration, depending on readTypeFL.
	 * Any other value leaves the rows unordered. Null is returned when nothing is found or the
	 * query fails.
	 */
	public MeterRead_Id getLastMeterRead(MeterConfiguration_Id meterConfiguration_Id, String readTypeFL) {
		logger.info("getLastMeterRead(" + meterConfiguration_Id +"," + readTypeFL +")");
		StringBuffer query=new StringBuffer();
		MeterRead_Id lastMeterRead = null;
        query.append("From  MeterRead mr where 1=1 ");
        query.append(" and mr.meterConfiguration = :meterConfigurationId ");
        // Only reads usable on a bill are considered.
        query.append(" and mr.canUseOnBill = 'Y' ");
        try {
        	Query<QueryResultRow> extractRows = createQuery(query.toString());
        	extractRows.bindId("meterConfigurationId",meterConfiguration_Id);
       		extractRows.addResult("readDateTime", "mr.readDateTime");
       		extractRows.addResult("id", "mr.id");
       		if (readTypeFL.equals(SbmConstants.readTypeFirstRead)) {
       			extractRows.orderBy("readDateTime", 1);
       		}
       		
       		if (readTypeFL.equals(SbmConstants.readTypeLastRead)) {
       			extractRows.orderBy("readDateTime", -1);
       		}
       		lastMeterRead = (MeterRead_Id)((QueryResultRow) extractRows.firstRow()).get("id");
       		
        	} catch(Exception e) {
        		logger.error("Error from getLastMeterRead for MtrConfig_Id " +meterConfiguration_Id +" exception is " +e.getLocalizedMessage());
        	}
        
        
		return lastMeterRead;
	}

	/**
	 * Returns the highest reading of registers with the given unit of measure, taken from reads
	 * strictly after readDttm across all listed configurations. mtrConfigIds must already be
	 * quoted and comma-separated. Zero is returned when nothing matches or on any error.
	 */
	public BigDecimal getMeterChangeMdi(String mtrConfigIds, DateTime readDttm,String registerUomCd) {
		logger.info("getMeterChangeMdi(" + mtrConfigIds +"," + readDttm+"," + registerUomCd +")");
		StringBuffer query=new StringBuffer();
		PreparedStatement preparedStatement = null;
		SQLResultRow extractRows = null;
		BigDecimal mdi =  BigDecimal.ZERO;
        // nvl turns the aggregate's null on no matching rows into 0.
        query.append(" Select nvl(max(rd.reg_reading),0) MDI from ci_mr mr, cisadm.ci_reg_read rd, cisadm.ci_reg rg  where ");
        query.append(" 1=1");
        query.append(" and rg.uom_cd= ");
        query.append(" '"+registerUomCd+"' ");
        query.append(" and rg.reg_id=rd.reg_id ");
        query.append(" and mr.read_dttm> :readDttm ");
        query.append(" and rd.mr_id= mr.mr_id ");
        query.append(" and mr.mtr_config_id in ");
        query.append("(" +mtrConfigIds + ") ");
        			
	    preparedStatement=createPreparedStatement(query.toString());
	    try {
	    	preparedStatement.bindDateTime("readDttm", readDttm);
        	extractRows = (SQLResultRow)(preparedStatement).firstRow();
           if(notNull(extractRows)) {
	        	 mdi = new BigDecimal(extractRows.get("MDI").toString().trim());
           }
                  
        } catch(Exception e) {
        	logger.error("Error from getMeterChangeMdi for mtrConfigIds " +mtrConfigIds +" exception is: " +e.getLocalizedMessage());
        }finally {
			// The statement is closed on both the success and the error path.
			if(notNull(preparedStatement)) {
				preparedStatement.close();
				}
			}
		return mdi;
	}

	/**
	 * Returns the bill cycles of binders of type "SBM" for the given SDO. groupFilter must not be
	 * null, and a blank value means no group restriction. The list is empty when nothing matches.
	 */
	public List<BillCycle_Id> getBindersListSdoWiseOrGrpWise(ServicePoint_Id sdoID, String groupFilter) {
		logger.info("getBindersListSdoWiseOrGrpWise(" + sdoID +"," + groupFilter+")");
		List<BillCycle_Id> biderList = new ArrayList<BillCycle_Id>();
		String grpFilter = groupFilter.trim();
		ServicePoint_Id servicePoint_Id = sdoID;
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" FROM  CmBinderDetail cmbinddtl ");
		qryBuff.append(" where cmbinddtl.sdoID=:sdoName ");
		if (!grpFilter.equals("")){
		qryBuff.append(" and cmbinddtl.groupCd=:grpName ");
	    }
		qryBuff.append(" and cmbinddtl.binderType=:bindType ");
		// Creating Query Object
		Query<CmBinderDetail_Id> qry = (createQuery(qryBuff.toString()));

		// binding Variable
		qry.bindId("sdoName", servicePoint_Id);
		// The bind must match the conditional clause above, or the query would have an unbound or
		// an unused parameter.
		if (!grpFilter.equals("")){
		qry.bindStringProperty("grpName",CmBinderDetail.properties.groupCd,grpFilter);
		}
		qry.bindStringProperty("bindType",CmBinderDetail.properties.binderType,"SBM");

		qry.addResult("binderDetailID", "cmbinddtl.id");
		List<CmBinderDetail_Id> binderlist =  qry.list();

			
		if (binderlist.size() > 0)
		{
			for (Iterator iterator = binderlist.iterator(); iterator.hasNext();){
				CmBinderDetail_Id cmBinderDetail_Id = (CmBinderDetail_Id) iterator.next();
				BillCycle_Id billCycle_Id = ((CmBinderDetail)cmBinderDetail_Id.getEntity()).getId().getBillCycleId();
				biderList.add(billCycle_Id);

				
			}

		} 
	
		return biderList;
	}
	
}
