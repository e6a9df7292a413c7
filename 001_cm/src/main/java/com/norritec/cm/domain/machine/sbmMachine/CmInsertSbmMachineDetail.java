/*
 * Inserts one machine record per row of the upload list on the page header. For each row, in
 * order, it upper-cases and trims DISCOM and MACHINE_ID and builds a key from them and the end
 * date. It then runs validateForNullAndSpaceInRows and checkExistingInDB with the 1-based row
 * number, fills a DTO and calls newEntity. Row values live in instance fields that each row
 * overwrites, and any exception ends the loop, so later rows are not processed.
 */
package com.norritec.cm.domain.machine.sbmMachine;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmInsertSbmMachineDetail extends CmInsertSbmMachineDetail_Gen {
	private Logger logger = LoggerFactory.getLogger(CmInsertSbmMachineDetail.class);
	DataElement dataElement;
    private String discom;
    private String machineId;
    private Date effEndDt;
    private Date effStartDt;
	private SbmMachine_DTO sbmMachineDTO;
	private SbmMachine_Id sbmMachineId;
    /**
     * One validator instance is reused for every row.
     */
    CmSbmMachineValidationComponent_Impl validate = new CmSbmMachineValidationComponent_Impl();
    
	@Override
	protected void change(DataElement pageHeader) throws ApplicationError {
		logger.info("CmInsertSbmMachineDetail.change()");
	    ItemList<DataElement> list = pageHeader.getList(CmInsertSbmMachineDetail_Gen.STRUCTURE.list_SBM_MACHINE_UPLOAD_LIST.name);  
	    // Counts from 1, so the first row passes 1 to the validators.
	    int rowCount = 0;
    	for (DataElement de : list) {
    		rowCount = rowCount + 1;	 
    		// DISCOM and MACHINE_ID, which go into the key, are upper-cased as well as trimmed; a
    		// null stays null for the validator to see.
    		discom = de.getString("DISCOM") == null ? null : de.getString("DISCOM").toUpperCase().trim();
    		machineId = de.getString("MACHINE_ID") == null ? null : de.getString("MACHINE_ID").toUpperCase().trim();
    		effStartDt=(Date) de.get("EFF_STRT_DT");
    		effEndDt=(Date) de.get("EFF_END_DT");
    		// open-ended rows get a far-future end date
    		if(effEndDt==null) {
    			effEndDt=new Date(2100, 1, 1);
    		}
    		sbmMachineId = new SbmMachine_Id (discom,machineId,effEndDt);
    		validate.validateForNullAndSpaceInRows(sbmMachineId,rowCount );
			// Both checks run before the DTO is built, so a check that throws leaves this row
			// without a newEntity call.
			validate.checkExistingInDB(sbmMachineId,null,effStartDt,rowCount);
    		try {
    			sbmMachineDTO = new SbmMachine_DTO();
    			sbmMachineDTO.setId(sbmMachineId);
    			sbmMachineDTO.setDivCode(trimOrNull(de.getString("DIVCODE")));
    			sbmMachineDTO.setDivName(trimOrNull(de.getString("DIVNAME")));
    			sbmMachineDTO.setTown(trimOrNull(de.getString("TOWN")));
    			sbmMachineDTO.setVendor(trimOrNull(de.getString("VENDOR")));
    			sbmMachineDTO.setMachineUserId(trimOrNull(de.getString("MACHINE_USER_ID")));
    			sbmMachineDTO.setEffStrtDate(effStartDt);
    			// Creates the entity from the filled DTO; an exception here goes to the catch
    			// below.
    			sbmMachineDTO.newEntity();
    		} catch (Exception e) {
    			// An exception whose class is exactly ApplicationError is rethrown as it is. Any other
    			// is logged and rethrown, so the upload does not report success.
    			if(e.getClass().getName().equalsIgnoreCase("com.norritec.shared.common.ApplicationError")) {
    				throw (ApplicationError)e;	
    			}else {
    				logger.error(e);
    				throw e;
    			}
    		}	
	    }
	}

	/**
	 * Keeps null as null, so a missing optional field is set as null instead of failing on trim.
	 */
	private static String trimOrNull(String value) {
		return value == null ? null : value.trim();
	}
}
