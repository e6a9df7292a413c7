package com.norritec.cm.domain.sbm.extractParam;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.cm.domain.sbm.extractParam.CmRetrieveExtractBatchParameterBusinessService_Gen.STRUCTURE.list_SBM_EXT_BAT_PRM_LIST;
import com.norritec.cm.domain.spotBillingMachine.extract.param.CmSbmExtrPrm;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Read-only page service that lists extract batch parameter rows created on the current system
 * date. The list layout comes from the generated base class.
 */
public class CmRetrieveExtractBatchParameterBusinessService extends CmRetrieveExtractBatchParameterBusinessService_Gen{
	public static final Logger logger = LoggerFactory.getLogger(
		CmRetrieveExtractBatchParameterBusinessService.class); 
	
	// To store the root data element
	DataElement dataElement;
	
	@Override
	protected void afterReadRoot(DataElement rootElement) {
		super.afterReadRoot(rootElement);
	}
	
	/**
	 *  Invoked on Read - Lists the extract batch parameters created on the current system date
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		
		// A fresh root element is built on every read, so rows from an earlier call are not
		// carried into this response.
		dataElement = new DataElement();
		
		// Declare a list to keep query data
		ItemList<DataElement> extractParamItemList = dataElement.newList(list_SBM_EXT_BAT_PRM_LIST.name);
		
		// Create the query to get all the records whose creation date is same as the system date
		Query<CmSbmExtrPrm> extractParamQuery = createQuery(" from CmSbmExtrPrm extractParam where extractParam.paramCreationDateTime=:extractDate ");
		// Only the date part of the system date-time is bound. Rows match when
		// paramCreationDateTime equals that value.
		extractParamQuery.bindDate("extractDate", this.getSystemDateTime().getDate());
		
		// Get the list of query data
		List<CmSbmExtrPrm> extractParamList = extractParamQuery.list();
		logger.info("Date :"+ this.getSystemDateTime().getDate());
		logger.info("No of records present :"+extractParamList.size());
		
		// Copy the retrieved record to the list dataelement
		for(CmSbmExtrPrm prm: extractParamList)
		{
			DataElement extractParamDataElement = extractParamItemList.newDataElement();
			extractParamDataElement.put(list_SBM_EXT_BAT_PRM_LIST.EXTR_PRM_ID, prm.getId());
			extractParamDataElement.put(list_SBM_EXT_BAT_PRM_LIST.EXTR_DT, prm.getExtrDate());
			extractParamDataElement.put(list_SBM_EXT_BAT_PRM_LIST.BATCH_JOB_ID, prm.getBatchJobId());
			extractParamDataElement.put(list_SBM_EXT_BAT_PRM_LIST.BATCH_CD, prm.getBatchControl());
			extractParamDataElement.put(list_SBM_EXT_BAT_PRM_LIST.BATCH_NBR, prm.getBatchNumber());
			extractParamDataElement.put(list_SBM_EXT_BAT_PRM_LIST.EXTR_PRM_FLG, prm.getExtrPrmFlg());
			extractParamDataElement.put(list_SBM_EXT_BAT_PRM_LIST.EXTRACT_BATCH_TRIG, prm.getCmExtractBatchTrigger());
			// Each key must be a field constant of list_SBM_EXT_BAT_PRM_LIST. EXT_BATCH_CD
			// receives the extract batch control id, not the entity.
			extractParamDataElement.put(list_SBM_EXT_BAT_PRM_LIST.EXT_BATCH_CD, prm.getCmExtractBatchControl_Id());
		}
		
		// Add the created list to the root element
		dataElement.addList(extractParamItemList);
		
		
		// The list is always attached. A read with no matching rows returns an empty list rather
		// than a missing one.
		return dataElement;
	}

}
