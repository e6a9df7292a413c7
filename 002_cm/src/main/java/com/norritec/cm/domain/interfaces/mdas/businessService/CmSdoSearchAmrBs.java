/*
 * Reads an SP_ID from the input header and picks between the helper's all-SDO and single-SDO
 * queries. Each result row then maps to one SDOList entry, or a single error entry is added when
 * no rows come back.
 */
package com.norritec.cm.domain.interfaces.mdas.businessService;

import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.interfaces.mdas.commonUtil.CmAmrCommonUtil;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/*
 * Returns the SDO with the given id, or all SDOs when no id is given,
 * each with its first address line; reports an error message when none is found.
 */
    @SuppressWarnings("all")
    public class CmSdoSearchAmrBs extends CmSdoSearchAmrBs_Gen {
    
    	/**
    	 * Holds an instance of Log.
    	 */
    	private final static Logger logger = LoggerFactory.getLogger(CmSdoSearchAmrBs.class);


      /**
       * The input parameter is not used; the id is read through getInputHeader().
       */
      @Override
     protected DataElement read(PageHeader input) throws ApplicationError {
     	DataElement rootElement = new DataElement();
     	
     	// getting header value
         String sdoId = getInputHeader().get(STRUCTURE.HEADER.SP_ID).trim() ;
       
         CmAmrCommonUtil amrCommonUtil = new CmAmrCommonUtil();
         List<QueryResultRow> sdoList;
         
         // Both operands are the same test, so this branch is taken only when the trimmed id is
         // blank.
         if((isBlankOrNull(sdoId)) || (isBlankOrNull(sdoId)))
         {
        	 sdoList = amrCommonUtil.gettingAllSdo();
         }
         else
         {
        	sdoList =  amrCommonUtil.gettingSdo(sdoId);
         }
         
         DataElement sdoDetail = null;
         ItemList<DataElement> sdoDetailList = rootElement.newList(STRUCTURE.list_SDOList.name);
         
         // An empty result becomes one row that holds only ERROR_MSG, with no SP_ID or ADDRESS1.
         if(sdoList.size() > 0)
         {
        	for(QueryResultRow row:sdoList)
        	{
        		// Each row must hold a ServicePoint_Id under "sdoId" and a String under
        		// "address1", or the casts fail.
        		ServicePoint_Id sdo_Id = (ServicePoint_Id) row.get("sdoId");
        		String address1 =  (String) row.get("address1");
        		logger.info("*** sdo_Id ***"+sdo_Id+"");
        		logger.info("*** address1 ***"+address1+"");
        		sdoDetail = sdoDetailList.newDataElement();
        		// Writes the trimmed id value rather than the id object.
        		sdoDetail.put(STRUCTURE.list_SDOList.SP_ID, sdo_Id.getIdValue().trim());
        		sdoDetail.put(STRUCTURE.list_SDOList.ADDRESS1, address1);
        	}
         }
         else
         {
        	 sdoDetail = sdoDetailList.newDataElement();
        	 sdoDetail.put(STRUCTURE.list_SDOList.ERROR_MSG, "SDO is Not existing");
         }

     	
		return rootElement; 
     	
     }

 
    }
