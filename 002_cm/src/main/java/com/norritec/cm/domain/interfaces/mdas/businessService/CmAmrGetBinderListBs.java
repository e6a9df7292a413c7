/*
 * Answers a binder lookup for one SDO and one binder type by listing the download headers whose
 * window contains today's system date. read takes the header values, getInitBindersFromMrDwnHdr
 * runs the date-window query, and populateStatus writes each found header, or a single error row,
 * into the binderList response list.
 */
package com.norritec.cm.domain.interfaces.mdas.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class CmAmrGetBinderListBs extends CmAmrGetBinderListBs_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmAmrGetBinderListBs.class);

	/**
	 * Always returns the root element, with at least one row in binderList. Each matching header
	 * gets its own row; if none match, one row carries only the error message.
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		
		DataElement rootElement = new DataElement();
		// Both header values are trimmed at once, so SDO_ID and BINDER_TYPE must be present in the
		// page header.
		String sdoId = pageHeader.get(CmAmrGetBinderListBs_Gen.STRUCTURE.HEADER.SDO_ID).trim();
		String binderType = pageHeader.get(CmAmrGetBinderListBs_Gen.STRUCTURE.HEADER.BINDER_TYPE).trim();
		// Only the date part of the system date-time is used, so the window test below compares
		// whole days.
		Date sysDate = getSystemDateTime().getDate();
		logger.info("*** system Date "+sysDate);
		logger.info("*** sdoId "+sdoId);
		logger.info("*** binderType "+binderType);

		List<CmAmrDwnHdr_Id> dwnHdrList=getInitBindersFromMrDwnHdr(sdoId,binderType,sysDate);
		String binderCode=null;
		Date	binderInitDate=null;
		String  downloadId=null;
		String  binder_Type=null;
		DataElement binderDetail=null;

		// The list is created before the branch, so the empty case still has a list to put its
		// single error row into.
		ItemList<DataElement> sdoDetailList = rootElement.newList(CmAmrGetBinderListBs_Gen.STRUCTURE.list_binderList.name);
		if(dwnHdrList.size()>0){
		for(CmAmrDwnHdr_Id amrDwnHdr_Id:dwnHdrList){

			// Each query result is an id; its entity is loaded through getEntity to read the bill
			// cycle, init date and type.
			downloadId= amrDwnHdr_Id.getIdValue().trim();
			binderCode= amrDwnHdr_Id.getEntity().getBillCycle().trim();
			binderInitDate= amrDwnHdr_Id.getEntity().getBinderInitDttm();
			binder_Type= amrDwnHdr_Id.getEntity().getBinderType().trim();
			binderDetail = sdoDetailList.newDataElement();

			// The requested binderType from the header is passed here, not the entity's own type
			// read just above. The query has already filtered on that type, so the two match apart
			// from trimming.
			populateStatus(downloadId,binderCode,binderInitDate, null,binderType,binderDetail);
			
		}
		
		return rootElement;
		}
		else{
			binderDetail = sdoDetailList.newDataElement();

			logger.info("*** No init AMR/CMRI binder existing ");
			logger.info("*** against SDO "+sdoId);
			// The download id, bill cycle and init date stay null here. Only the error message is
			// filled, and it carries a trailing space.
			populateStatus(null,null,null, "No init Amr/Cmri binder existing in download hdr for this SDO " ,null,binderDetail);

			return rootElement;

		}
		
	}
	/**
	 * Returns the ids of download headers for the given SDO and binder type whose window contains
	 * the date. The list is empty when none match.
	 */
	public List<CmAmrDwnHdr_Id> getInitBindersFromMrDwnHdr(String sdoId,String binderType,Date date){
		logger.info("*** Start TimeStamp- getInitBindersFromMrDwnHdr() ***" + new Timestamp(System.currentTimeMillis()));
	List<CmAmrDwnHdr_Id> dwnHdrList=new ArrayList<CmAmrDwnHdr_Id>();

	StringBuffer qryBuff=new StringBuffer("");
	qryBuff.append(" from CmAmrDwnHdr dwnHdr ");
	// Both window bounds are inclusive: for a window from day 1 to day 5, a date of day 1 or day 5
	// still matches.
	qryBuff.append(" where :date >= dwnHdr.windowStartDate ");
	qryBuff.append(" and :date <= dwnHdr.windowEndDate ");
	qryBuff.append(" and dwnHdr.sdoID = :sdoId ");
	qryBuff.append(" and dwnHdr.binderType = :binderType " );
	Query<CmAmrDwnHdr_Id> binderQry=createQuery(qryBuff.toString());
	binderQry.bindDate("date", date);
	binderQry.bindStringProperty("binderType", CmAmrDwnHdr.properties.binderType, binderType);
	binderQry.bindStringProperty("sdoId", CmAmrDwnHdr.properties.sdoID, sdoId);
	// Only the header id is selected, so the list holds CmAmrDwnHdr_Id values rather than
	// entities.
	binderQry.addResult("dwnHdrId", "dwnHdr.id");
	dwnHdrList=binderQry.list();
	
	if(dwnHdrList.size()>0){
		logger.info("*** Initialized "+binderType+" binders are existing hence dwnId size is ***"+dwnHdrList.size());
		for(CmAmrDwnHdr_Id dwnId:dwnHdrList){
			logger.info("*** DownLoadId "+dwnId.getIdValue());
			logger.info("*** BInderCode "+dwnId.getEntity().getBillCycle());
			logger.info("*** BinderType "+dwnId.getEntity().getBinderType());
		}
	}
	else{
		  logger.info("*** There are no AMR/CMRI initialized binders existing");
		  logger.info("*** Binder type is "+binderType);
		  logger.info("*** No Initialized "+binderType+" binders are existing hence dwnId size is ***"+dwnHdrList.size());
	}
	logger.info("*** End TimeStamp- getInitBindersFromMrDwnHdr() ***" + new Timestamp(System.currentTimeMillis()));
	return dwnHdrList;	
		
	}
	/**
	 * Writes one response row into the given element. The element is a list row here, though the
	 * parameter is named rootElement. The fields are put through the top-level STRUCTURE
	 * constants, which share their names with the binderList field constants.
	 */
	public void populateStatus(String downloadId,String binderCode,Date  binderInitDate,String errorMessage,String binderType,DataElement rootElement){
    	rootElement.put(CmAmrGetBinderListBs_Gen.STRUCTURE.DWNLD_ID, downloadId);
    	rootElement.put(CmAmrGetBinderListBs_Gen.STRUCTURE.BILL_CYC_CD, binderCode);
    	// MESSAGE_TEXT receives the binder type, not a message. The actual error text goes into
    	// ERROR_MSG.
    	rootElement.put(CmAmrGetBinderListBs_Gen.STRUCTURE.MESSAGE_TEXT, binderType);
    	rootElement.put(CmAmrGetBinderListBs_Gen.STRUCTURE.BINDER_INIT_DTTM, binderInitDate);
    	rootElement.put(CmAmrGetBinderListBs_Gen.STRUCTURE.ERROR_MSG, errorMessage);
    	
    }	

}
