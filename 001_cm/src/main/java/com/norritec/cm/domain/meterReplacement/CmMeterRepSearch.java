/*
 * Lists meter replacements for one account or for one meter replacement id, leaving out those
 * whose status is 10, 70 or 80. read uses the SEARCHBY_LBL header to choose the branch in
 * searchMeterRepList, which builds and binds the query and hands it to createRootList.
 * createRootList appends one row per result to mtrRepIdList, and read then attaches that list to
 * root. root, dataElement and the list are instance fields, created once per service object rather
 * than once per read call.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Basic search to return Meter Replacement IDs based on the search criteria.
 * SearchBy : Account ID and Meter Replacement ID
 */
public class CmMeterRepSearch extends CmMeterRepSearch_Gen{
	
	private Logger logger = LoggerFactory.getLogger(CmMeterRepSearch.class);
	DataElement root = new DataElement();
	DataElement dataElement=new DataElement();
    /**
     * The list is created inside the initial dataElement under the list's name. createRootList
     * later reassigns dataElement to each new row, while the list keeps the rows it has received.
     */
    ItemList<DataElement> mtrRepIdList = dataElement.newList(STRUCTURE.list_MTR_REP_SRCH_LIST.name);	
    
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("CmMeterRepSearch.read()");
	String acctId = getInputHeader().get(CmMeterRepSearch_Gen.STRUCTURE.HEADER.ACCT_ID);
	String mtrRepId = getInputHeader().get(CmMeterRepSearch_Gen.STRUCTURE.HEADER.MTR_REP_ID);
	String searchBy = getInputHeader().get(CmMeterRepSearch_Gen.STRUCTURE.HEADER.SEARCHBY_LBL);
	// Without a search label no query runs, and addError is called with a search-criteria message.
	if(!(StringUtilities.isEmptyOrNull(searchBy))){
	searchMeterRepList(searchBy, mtrRepId, acctId);
	}else {
		addError(MessageRepository.otpMessage("Search criteria required"));
	}
	root.addList(mtrRepIdList);
		return root;
	}
	
	/**
	 * Creating Query and calling createRootList() method 
	 * 
	 * @param searchLbl
	 * @param mtrRepIdVal
	 * @param acctIdVal
	 */
	private void searchMeterRepList(String searchLbl, String mtrRepIdVal, String acctIdVal){
		logger.info("CmMeterRepSearch.searchMeterRepList()");
		// The label is matched against ACCTID and MTRREPID, ignoring case. Any other label, or an
		// empty id for the chosen branch, runs no query and leaves the list empty.
		if(searchLbl.equalsIgnoreCase("ACCTID")){
			logger.info("Search By Account Id");
			if(!(StringUtilities.isEmptyOrNull(acctIdVal))){
				Account_Id account_Id = new Account_Id(acctIdVal);
				try{
					// Binds the account entity as the filter. Any exception from the entity lookup
					// or the query is logged and dropped, so the caller simply gets no rows.
					Query <MeterReplacement> query = createQuery("from MeterReplacement mr "
							+ "where mr.account=:accountId "
							+ "and mr.mtrRepStatus not in(10,70,80)");
					query.bindEntity("accountId", (SimpleKeyedBusinessEntity) account_Id.getEntity());
					createRootList(query);
					
				}catch (Exception e) {
					logger.error(e);
				}
			}
		}else if(searchLbl.equalsIgnoreCase("MTRREPID")){
			logger.info("Search By Meter Replacement Id");
			if(!(StringUtilities.isEmptyOrNull(mtrRepIdVal))){
				MeterReplacement_Id meterReplacement_Id = new MeterReplacement_Id(mtrRepIdVal);
				
				try{
					// Uses the same status filter as the account search, but matches on the
					// replacement's own id bound through bindId.
					Query <MeterReplacement> query = createQuery("from MeterReplacement mr "
							+ "where mr.id=:meterReplacementId "
							+ " and mr.mtrRepStatus not in(10,70,80)");
					query.bindId("meterReplacementId", meterReplacement_Id);
					createRootList(query);
					
				}catch (Exception e) {
					logger.error(e);
				}
			}
			
		}
	}
	
	/**
	 * Adds one list entry per meter replacement returned by the query.
	 * @param mtrRepSearchQuery
	 */
	private void createRootList(Query <MeterReplacement> mtrRepSearchQuery){
		logger.info("CmMeterRepSearch.createRootList()");
		List<MeterReplacement> list =mtrRepSearchQuery.list();
		
		// Each result becomes one row with its id, account id, status, replacement date-time and
		// new-meter flag; an empty result adds no rows.
		for(MeterReplacement mrList : list){
	   		dataElement = mtrRepIdList.newDataElement();
	   		dataElement.put(CmMeterRepSearch_Gen.STRUCTURE.list_MTR_REP_SRCH_LIST.MTR_REP_ID,
	   				mrList.getId().getIdValue());
	   		dataElement.put(CmMeterRepSearch_Gen.STRUCTURE.list_MTR_REP_SRCH_LIST.ACCT_ID,
	   				mrList.getAccount().getId().getIdValue());
	   		dataElement.put(CmMeterRepSearch_Gen.STRUCTURE.list_MTR_REP_SRCH_LIST.MTR_REP_STATUS,
	   				mrList.getMtrRepStatus());
	   		dataElement.put(CmMeterRepSearch_Gen.STRUCTURE.list_MTR_REP_SRCH_LIST.MTR_REP_DTTM,
	   				mrList.getMtrRepDttm());
	   		dataElement.put(CmMeterRepSearch_Gen.STRUCTURE.list_MTR_REP_SRCH_LIST.IS_NEW_MTR,
	   				mrList.getIsNewMeter());
	   		
	   	}
		
		
	}
	

}
