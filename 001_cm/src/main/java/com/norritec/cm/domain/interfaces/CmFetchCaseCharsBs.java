/*
 * Serves a read-only lookup that returns the characteristics of one to-do case. read takes CASE_ID
 * from the input header, loads the case, and builds a response element. The response holds
 * STATUS_LBL, ERROR_DESCR when the lookup fails, and a CASE_CHARS list with one entry per
 * characteristic. Field and list names come from the constants in CmFetchCaseCharsBs_Gen.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmFetchCaseCharsBs extends
		CmFetchCaseCharsBs_Gen {
	
	private Logger logger = LoggerFactory.getLogger(CmFetchCaseCharsBs.class);
	/**
	 * Replaced with a fresh DataElement at the start of every read call, so no data carries over
	 * between calls on the same instance.
	 */
	DataElement root = null;
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		root = new DataElement();
		logger.info ("***---Start of Read Function ---***");
		
		// A missing case id returns early with status F before any lookup.
		if(isNull(getInputHeader().get(CmFetchCaseCharsBs_Gen.STRUCTURE.HEADER.CASE_ID)))
		{
			String errorMsg = "Case Id Should not be Empty";
			root.put(CmFetchCaseCharsBs_Gen.STRUCTURE.STATUS_LBL, "F");
			root.put(CmFetchCaseCharsBs_Gen.STRUCTURE.ERROR_DESCR, errorMsg);
			return root; 	
		}
		// Status is set to "S" before the case is loaded; it becomes "F" only if no case is found.
		root.put(CmFetchCaseCharsBs_Gen.STRUCTURE.STATUS_LBL, "S");
		
		String caseId = getInputHeader().get(CmFetchCaseCharsBs_Gen.STRUCTURE.HEADER.CASE_ID).trim();
		logger.info("***---Case Id Fetched ---***" +caseId);
        // Trimming again has no further effect because caseId is already trimmed. A null entity
        // means no case has that id, which the next check handles.
        ToDoCase loadCase = new ToDoCase_Id(caseId.trim()).getEntity();
        if (loadCase == null) {
			root.put(CmFetchCaseCharsBs_Gen.STRUCTURE.STATUS_LBL, "F");
			root.put(CmFetchCaseCharsBs_Gen.STRUCTURE.ERROR_DESCR, "Case Id Not Found");
			return root;
        }
       
    	// Each characteristic adds one list entry holding its trimmed type id and the type's
    	// language description.
    	Iterator<CaseCharacteristic> caseCharItr = loadCase.getCharacteristics().iterator();
    	ItemList<DataElement> caseCharDetails = root.newList(STRUCTURE.list_CASE_CHARS.name);
    	while (caseCharItr.hasNext()) {
				CaseCharacteristic caseCharNode = caseCharItr.next();
				logger.info ("***---Inside While Loop ---***" +caseId);
				DataElement caseCharDetailsNode = caseCharDetails.newDataElement();
				caseCharDetailsNode.put(STRUCTURE.list_CASE_CHARS.CHAR_TYPE,caseCharNode.fetchIdCharacteristicType().getId().getIdValue().trim());
				caseCharDetailsNode.put(STRUCTURE.list_CASE_CHARS.CHAR_TYPE_LBL,caseCharNode.fetchIdCharacteristicType().fetchLanguageDescription());
				// The three value-kind checks are independent ifs. If more than one held, the last
				// assignment to CHAR_VAL would win, and if none holds, the entry gets no CHAR_VAL.
				if(caseCharNode.fetchIdCharacteristicType().getCharacteristicType().isAdhocValue())
					caseCharDetailsNode.put(STRUCTURE.list_CASE_CHARS.CHAR_VAL, caseCharNode.getAdhocCharacteristicValue().trim());
				if(caseCharNode.fetchIdCharacteristicType().getCharacteristicType().isForeignKeyValue())
					caseCharDetailsNode.put(STRUCTURE.list_CASE_CHARS.CHAR_VAL,caseCharNode.getCharacteristicValueForeignKey1().trim());
				if(caseCharNode.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue())
					caseCharDetailsNode.put(STRUCTURE.list_CASE_CHARS.CHAR_VAL,caseCharNode.getCharacteristicValue().trim());
						      	
		}
    	
    	    	
		// On success ERROR_DESCR is never set. A case with no characteristics gives status S and
		// an empty CASE_CHARS list.
		return root;
	}
	
	
}
