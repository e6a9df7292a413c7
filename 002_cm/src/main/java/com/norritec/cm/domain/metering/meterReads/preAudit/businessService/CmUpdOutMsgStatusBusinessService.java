/*
 * For a given outbound message, mirrors a requested status onto it when the meter download header
 * linked to that message is in error. read takes the message id and the requested status from the
 * input header and looks for a matching CmMrDwnHdr first, then falls back to CmAmrDwnHdr only when
 * none matches. The status is written through the message's DTO, and only for error or pending
 * requests; other requested values, or a header not in error, leave the message untouched. The
 * update happens as a side effect, and the method then returns whatever the inherited read builds.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.OutboundMessageStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage_DTO;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage_Id;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmMrDwnHdr;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmUpdOutMsgStatusBusinessService
    extends
    CmUpdOutMsgStatusBusinessService_Gen {

  

  @Override
  protected DataElement read(PageHeader pageHeader)
	  throws ApplicationError {
    Logger logger = LoggerFactory.getLogger(CmUpdOutMsgStatusBusinessService.class);
	// The id is built from the raw header string, so getEntity returns null when no outbound
	// message has that id, which sends control to the final else.
	OutboundMessage_Id outmsg_Id =	new OutboundMessage_Id(getInputHeader().get( CmUpdOutMsgStatusBusinessService_Gen.STRUCTURE.HEADER.OUTMSG_ID));
	OutboundMessageStatusLookup status =  (com.norritec.base.api.lookup.OutboundMessageStatusLookup)getInputHeader().get(CmUpdOutMsgStatusBusinessService_Gen.STRUCTURE.HEADER.OUTMSG_STATUS_FLG);
	if(notNull(outmsg_Id.getEntity())){
		logger.info("Processing OUTMSGID ================   " + outmsg_Id.getIdValue().trim());
	StringBuilder checkIfExistesInHeaderQuery = new StringBuilder();
	checkIfExistesInHeaderQuery.append(" from CmMrDwnHdr mtrDwnHdr");
	checkIfExistesInHeaderQuery.append(" where mtrDwnHdr.outboundMessageId = :outMessageId");
	Query<CmMrDwnHdr> checkIfExistesInHeader = createQuery(checkIfExistesInHeaderQuery.toString());
    checkIfExistesInHeader.bindStringProperty("outMessageId", CmMrDwnHdr.properties.outboundMessageId, outmsg_Id.getIdValue());
    // A count of zero means the message is not tied to a regular download header, so only then is
    // the AMR header table checked.
    if(checkIfExistesInHeader.listSize()==0){
    	logger.info("Processing AMR OUTMSGID ================   " + outmsg_Id.getIdValue().trim());
    		    	StringBuilder checkIfExistesInAmrHeaderQuery = new StringBuilder();
    		    	checkIfExistesInAmrHeaderQuery.append(" from CmAmrDwnHdr cmAmrDwnHdr");
    		    	checkIfExistesInAmrHeaderQuery.append(" where cmAmrDwnHdr.outboundMessageId = :outMessageId");
    		    	Query<CmAmrDwnHdr> checkIfExistesInAmrHeader = createQuery(checkIfExistesInAmrHeaderQuery.toString());
    		    	checkIfExistesInAmrHeader.bindStringProperty("outMessageId", CmAmrDwnHdr.properties.outboundMessageId, outmsg_Id.getIdValue());
    		        // firstRow can be null when no AMR header matches, which is why the next
    		        // condition tests notNull before reading its status.
    		        CmAmrDwnHdr  header = checkIfExistesInAmrHeader.firstRow();
    		        // The DTO is a working copy: status changes reach the entity only when setDTO
    		        // is called with it.
    		        OutboundMessage_DTO  outMsgDto = outmsg_Id.getEntity().getDTO();
    		        if(notNull(header) && header.getMtrDownloadStatus().isError()){
    		        	logger.info("Processing AMR OUTMSGID for ERROR status  ================   " + outmsg_Id.getIdValue().trim());
    		        		 // The error and pending checks are separate ifs, so a requested
    		        		 // status that is neither falls through with no write.
    		        		 if(status.isError()){
    		        	     outMsgDto.setStatus(OutboundMessageStatusLookup.constants.ERROR);
    		        		 outmsg_Id.getEntity().setDTO(outMsgDto);
    		        		 }
    		        	     if(status.isPending()){
    		        	    	 logger.info("Processing AMR OUTMSGID for PENDING status  ================   " + outmsg_Id.getIdValue().trim());
    		        		 outMsgDto.setStatus(OutboundMessageStatusLookup.constants.PENDING);
    		        		 outmsg_Id.getEntity().setDTO(outMsgDto);
    		        	     }
    		        	     logger.info("Processing OUTMSGID Completed  ================   " );
    		        }
    } else {
        // This branch runs only when listSize was above zero, so firstRow is non-null here; if
        // several headers share the id, only the first is examined.
        CmMrDwnHdr  header = checkIfExistesInHeader.firstRow();
        OutboundMessage_DTO  outMsgDto = outmsg_Id.getEntity().getDTO();
        if(header.getMtrDownloadStatus().isError()){
        	logger.info("Processing OUTMSGID for ERROR status  ================   " + outmsg_Id.getIdValue().trim());
        		 if(status.isError()){
        	     outMsgDto.setStatus(OutboundMessageStatusLookup.constants.ERROR);
        		 outmsg_Id.getEntity().setDTO(outMsgDto);
        		 }
        	     if(status.isPending()){
        	    	 logger.info("Processing OUTMSGID for PENDING status  ================   " + outmsg_Id.getIdValue().trim());
        		 outMsgDto.setStatus(OutboundMessageStatusLookup.constants.PENDING);
        		 outmsg_Id.getEntity().setDTO(outMsgDto);
        	     }
        	     logger.info("Processing OUTMSGID Completed  ================   " );
        }
    }
    
	} else {
    	logger.info(" OUTMSGID found NULL  ================   " );
    }
	// The returned element comes from the superclass, so none of the work above changes what the
	// caller receives.
	return super.read(pageHeader);
      }

}
