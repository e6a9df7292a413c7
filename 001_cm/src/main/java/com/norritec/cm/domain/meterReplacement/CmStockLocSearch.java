/*
 * Looks up a stock location by code and returns its code and description as rows of
 * STK_LOC_SRCH_LIST. read reports an error instead of querying when the code is blank. Otherwise
 * it runs one parameterised query, adds a row for each match, and reports an error when nothing
 * matches.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * This service is used to look up a stock location and its description.
 */
public class CmStockLocSearch extends CmStockLocSearch_Gen { 
    
    private Logger logger = LoggerFactory.getLogger(CmStockLocSearch.class);
    
    DataElement rootElement = new DataElement();

    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {
       	logger.info("CmStockLocSearch.read()");
       
        // The code is upper-cased and trimmed before the blank check, so "  ab " is searched as
        // "AB".
        String stkLocCd = getInputHeader().get(STRUCTURE.HEADER.STK_LOC_CD).toUpperCase().trim();
        
        DataElement dataElement = new DataElement();
        // This first element only hosts newList; for each result below it is replaced by a new row
        // element.
        ItemList<DataElement> stkLocList = dataElement.newList(STRUCTURE.list_STK_LOC_SRCH_LIST.name);
       
        if (!StringUtilities.isBlankOrNull(stkLocCd)) {
        	// Descriptions come from ci_stk_loc_l, but only for codes that also exist in
        	// ci_stk_loc with an exact match on the bound code.
        	String query = new StringBuilder("select stk_loc_cd, descr from ci_stk_loc_l where stk_loc_cd in ")
   											.append("(select stk_loc_cd from ci_stk_loc where stk_loc_cd = :stkLocCd)")
   											.toString();
   			PreparedStatement psQuery = createPreparedStatement(query);
   			psQuery.bindString("stkLocCd", stkLocCd, null);
   			List<SQLResultRow> list = psQuery.list();
   			
        	if (list.size()>0){
        		for (SQLResultRow row : list) {
         			// A failure while reading or trimming one row is logged, and the loop goes on
         			// with the next row.
         			try {
        				dataElement = stkLocList.newDataElement();
        				dataElement.put(STRUCTURE.list_STK_LOC_SRCH_LIST.STK_LOC_CD, row.getString("STK_LOC_CD").trim());
        				dataElement.put(STRUCTURE.list_STK_LOC_SRCH_LIST.DESCR, row.getString("DESCR").trim());     				
        			}catch(Exception e) {
        				logger.error(e);
        			}
        		}
        	} else {
        		addError(MessageRepository.otpMessage("Invalid Stock Location"));
        	}
        } else {
        	addError(MessageRepository.otpMessage("Stock Location required"));
        }
    	
        // The list is attached on every path, so a blank or unknown code still returns it, empty,
        // alongside the error.
        rootElement.addList(stkLocList);
        return rootElement;
    }
}
