/*
 * Reads a download id, binder code and binder type from the page header and loads every reading
 * request of that download. It collects the config ids already consumed in a window that ends at
 * 23:59:59 today, and keeps the requested ones not in that set. If the pre-staging check on those
 * ids and the upload badge numbers finds nothing, one meter read is created per remaining config.
 * Every outcome becomes a row of mrPopulatedList, written through populateStatus. A private helper
 * builds a meter read, a register read and a PL remark, deleting the meter read when a later step
 * fails.
 */
package com.norritec.cm.domain.interfaces.mdas.businessService;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.interfaces.mdas.commonUtil.CmAmrCommonUtil;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnDtl_Id;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr_Id;
import com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpHdr_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/*
 * Creates meter reads for the readings requested in a download that have not yet been consumed,
 * provided no record for them is still waiting in pre staging, and reports the outcome per meter.
 */
    @SuppressWarnings("all")
    public class CmAmrRdPunchBs extends CmAmrRdPunchBs_Gen {
    
    	
    	/**
    	 * Holds an instance of Log.
    	 */
    	private final static Logger logger = LoggerFactory.getLogger(CmSdoSearchAmrBs.class);


      /**
       * The returned list always has at least one row when no exception is thrown. An empty
       * download gives one FAIL row, and so does a download whose requests are all consumed or one
       * with a record in pre staging. Otherwise there is one PASS or FAIL row per non-consumed
       * config id.
       */
      @Override
     protected DataElement read(PageHeader input) throws ApplicationError {
     	DataElement rootElement = new DataElement();
     	
     	
     	// getting header value
     	String downloadId = input.get(STRUCTURE.HEADER.DWNLD_ID).trim() ;		
     	// Written as SP_ID on every row this method produces, whatever the outcome.
     	String binderCode = input.get(STRUCTURE.HEADER.BILL_CYC_CD).trim() ;
     	Date binderInitDttm = input.get(STRUCTURE.HEADER.BINDER_INIT_DTTM);
     	String binderType = input.get(STRUCTURE.HEADER.BINDER_TYPE).trim();
  

     	
     	//getting system date
     	Date sysDate = getSystemDateTime().getDate(); 		
     	logger.info("*** sysDate "+getSystemDateTime()+"");
     	     	
     
  
     	// A new helper is created on each call, so no helper state carries over between requests.
     	CmAmrCommonUtil amrCommonUtil = new CmAmrCommonUtil();
     	// Starts empty, so a binder type other than AMR or CMRI treats every requested config as
     	// not consumed.
     	List<String> consumedConfigIdList = new ArrayList<String>();

     	// populate obj
     	ItemList<DataElement>mrPoplatedList = rootElement.newList(STRUCTURE.list_mrPopulatedList.name);
     	// Reused for each row; it always points at the row most recently added to mrPopulatedList.
     	DataElement dataElement = null;
     
     	
     	// Getting header object based on downloadId
     	CmAmrDwnHdr_Id dwnHdrId = new CmAmrDwnHdr_Id(downloadId);
     	// The size of this list picks the outer branch: zero means no row can be built from
     	// download details.
     	List<CmAmrDwnDtl_Id> allDwnldReadingReqList = amrCommonUtil.getAllReadingReqRecord(dwnHdrId);
     	logger.info("*** Total read req sent to MDAS "+allDwnldReadingReqList.size()+"");
     
     	if(allDwnldReadingReqList.size() > 0)
     	{
     		   
     		    // The window start comes from the binder init date stored on the download header
     		    // entity, not from the BINDER_INIT_DTTM page header field. The end is today at
     		    // 23:59:59, so reads consumed any time today still count.
     		    DateTime getFistDayOfBinderInitMonth = amrCommonUtil.getFistDayOfBinderInitMonth(dwnHdrId.getEntity().getBinderInitDttm());
     		    //Last time of the sysdate
     		    
     		    DateTime todayDttm =new DateTime(sysDate.getYear(), sysDate.getMonth(), sysDate.getDay(), 23, 59, 59);
     		    
     		    		    
     		    			// The binder type is compared ignoring case, so "amr" and "Cmri" pick
     		    			// the same branches as the upper-case forms.
     		    			if("AMR".equalsIgnoreCase(binderType))
     		    			{
     		    				consumedConfigIdList = amrCommonUtil.getConsumedReadingsInAmr(getFistDayOfBinderInitMonth,todayDttm);
     		    				logger.info("*** ConsumedConfigIdList ***"+consumedConfigIdList.size()+"");
     		    			}else if("CMRI".equalsIgnoreCase(binderType))
     		    					{
     		    						// The CMRI query also receives the literal type "CMRI" as
     		    						// an extra argument.
     		    						consumedConfigIdList = amrCommonUtil.getConsumedReadingsInCmri(getFistDayOfBinderInitMonth,todayDttm,"CMRI");
     		    						logger.info("*** ConsumedConfigIdList ***"+consumedConfigIdList.size()+"");
     		    					}
     		    					
     		    				
     		    		    				// Stays empty when the download has no upload header,
     		    		    				// and is passed empty into the pre-staging check in
     		    		    				// that case.
     		    		    				List<String> badgeNbrsInUpDtlList =new ArrayList<String>();
				     		    				
				     		    				//Here we need to get all upDtl badge numbers based on down load id
				     		    				CmAmrUpHdr_Id  amrUpHdr_Id = amrCommonUtil.gettingPrimaryKeyOfUpldHdr(downloadId);
				     		    				// A null key means nothing was uploaded for this
				     		    				// download, so no badge numbers are collected.
				     		    				if(!isNull(amrUpHdr_Id))
				     		    				{
				     		    					
						     		    				badgeNbrsInUpDtlList = amrCommonUtil.getBadgeNbrListFromUpDtl(amrUpHdr_Id);
				     		    				}
				     		    				else
				     		    				{
				     		    					logger.info("*** No readings are existing in upload dtl obj ");
				     		    		     		logger.info("*** where downloadId is " +downloadId+"");
				     		    				}
     		    		    				
				     		      			 // Keeps request order and any duplicate config ids.
				     		      			 // For example, requests for A, B and C with A
				     		      			 // consumed give B and C.
				     		      			 List<String> nonConsumedConfigIdList = gettingNonConsumedConfigId(allDwnldReadingReqList,consumedConfigIdList);
     		    		    			
				     		      			logger.info("*** Total nonConsumedConfigIdList size "+nonConsumedConfigIdList.size()+"");
				     		      		// Stays false when every request is consumed, because the
				     		      		// pre-staging check only runs for a non-empty list.
				     		      		boolean existingInPreStaging = false;
     		    					
				     		      			// Pre staging is checked once for the whole batch, so
				     		      			// one pending record blocks meter read creation for
				     		      			// every config.
				     		      			if(nonConsumedConfigIdList.size() > 0)
	     		    					{
     		    						//pre Staging logic
     		    					
     		    						
     													existingInPreStaging =	amrCommonUtil.existingInPreStagings(binderType,amrCommonUtil,nonConsumedConfigIdList,badgeNbrsInUpDtlList);
     		    							      
     		    							
     		    							// Only when nothing is pending does the loop run,
     		    							// adding exactly one row per non-consumed config.
     		    							if(!existingInPreStaging)
     		    							{
     		    											for(String configId :nonConsumedConfigIdList)
     		    											{
     		    												// The badge number is read through the config's
     		    												// meter entity and trimmed, and is reported on the
     		    												// row and passed to read creation.
     		    												MeterConfiguration_Id mtrConfigId = new MeterConfiguration_Id(configId);
     		    												
     		    												// get badge Nbr
     		    												String badgeNbr =mtrConfigId.getEntity().getMeter().getBadgeNumber().trim();
									
     		    									
     		    													logger.info("--------- Strat populating PL --------------");
										     		    			logger.info("*** where ConfigId is ***"+configId+"");
										     		    			logger.info("*** and Badge Nbr is ***"+badgeNbr+"");
										     		    			
										     		    			//Creating List
										     		    			dataElement = mrPoplatedList.newDataElement();
										     		    			
										     		    			// it will only return in the case where all required data is populated
										     		    			String mrId = amrCommonUtil.populateMeterReadForAmr(mtrConfigId,binderType,badgeNbr);
										     		    		
										     		    			// A null id from populateMeterReadForAmr marks a
										     		    			// failed creation. The FAIL row then carries the
										     		    			// badge number but no MR_ID.
										     		    			if(!isNull(mrId))
										     		    			{
										     		    				populateStatus(binderCode,"PASS","Meter Read created",dataElement,mrId,badgeNbr);
										     		    			}
										     		    			else
										     		    			{
     		    														populateStatus(binderCode,"FAIL","Meter Read not created",dataElement,mrId,badgeNbr);
     		    							    			
										     		    			}
										     		    				
     		    							}
     		    													
     		    						}
     		    						 
     		    							else
     		    							{
     		    								//populate list with CM Pre-Staging
     		    								
     		    								logger.info("*** Can not go for PreAudit bcos some record existing ");
     		    								logger.info("*** either in cm pre stagings or CCB pre stagings ");
     		    								
     		    								// A single row with no meter read id or badge number
     		    								// reports the pre-staging block for the whole
     		    								// download.
     		    								dataElement = mrPoplatedList.newDataElement();
     		    								
     		    								populateStatus(binderCode,"FAIL","Record existing in prestaging",dataElement,null,null);					     		    		
     		    					     		 
     		    							}
				     		      	 }
     		    		       
     		    					else
     		    					{
				     		    		//All readings have been consumed
     		    						//need to populate dataelement
     		    				
     		    				
     		    				logger.info("*** All the meter reads have been consumed ");
     		    				logger.info("*** where downloadId is " +downloadId+"");
     		    				logger.info("*** and binder type is " +binderType+"");
     		    				
     		    				// Reached when every requested config id appeared in the consumed
     		    				// list for the window.
     		    				dataElement = mrPoplatedList.newDataElement();
     		    				populateStatus(binderCode,"FAIL","All readings have been consumed",dataElement,null,null);
     		    			       
     		    		   
				 }
     		    					
     	}
     	else
     	{
     		//Need to populate Dataelement with a failure status
     		 logger.info("***No records are existing in download dtl object ");
     		 logger.info("*** where downloadId is " +downloadId+"");
     		
     		 // Reached when the download has no reading requests, so no consumed-reads query or
     		 // upload lookup is made.
     		 dataElement = mrPoplatedList.newDataElement();
     		 populateStatus(binderCode,"FAIL","No records in downDtl object ",dataElement,null,null);
     	}
     	
     	
		// The root element holds only mrPopulatedList; no header values are echoed back.
		return rootElement; 
     	
     }

     /**
      * Fills one list row despite the parameter name rootElement. SP_ID gets the binder code, and
      * MR_ID and BADGE_NBR may be null. It writes the top-level STRUCTURE fields, whose names
      * match those of list_mrPopulatedList.
      */
     public void populateStatus(String binderCode,String status,String message,DataElement rootElement,String mrId,String badgeNbr)
     {
    	 rootElement.put(STRUCTURE.STATUS,status);
    	 rootElement.put(STRUCTURE.SP_ID, binderCode);
    	 rootElement.put(STRUCTURE.MESSAGE_TEXT, message);
    	 rootElement.put(STRUCTURE.MR_ID, mrId);
    	 rootElement.put(STRUCTURE.BADGE_NBR, badgeNbr);
    	 
     }
  

     /**
      * Three steps in order: meter read, register read, then a PL remark. It returns true only if
      * all three succeed. If the second or third step fails, the meter read is deleted so no
      * partial read is left. If the first fails, nothing is created.
      */
     private boolean populateMtrdWithAndPlRmk(CmAmrCommonUtil amrCommonUtil,String configId) {
			
    	 
    	 logger.info("*** Start population for configId ***"+configId+"");
    	boolean populatedRead = false;
    	 
    	 MeterConfiguration_Id mtrConfigId = new MeterConfiguration_Id(configId);
			
			// get badge Nbr
			String badgeNbr =mtrConfigId.getEntity().getMeter().getBadgeNumber().trim();
			
			logger.info("--------- Strat populating PL --------------");
			logger.info("*** where ConfigId is ***"+configId+"");
			logger.info("*** and Badge Nbr is ***"+badgeNbr+"");
		// populating MeterRead Obj
			MeterRead_Id meterReadId = amrCommonUtil.populateMeterRead(configId,"AMR");
			logger.info("*** populated meterReadId ***"+meterReadId+"");
			if(!isNull(meterReadId))
			{
				// populating RegRead Obj
				
				 boolean populatedRegRead = amrCommonUtil.populateRegisterRead(amrCommonUtil,badgeNbr,meterReadId);
				 
				 logger.info("*** populatedRegRead ***"+populatedRegRead+"");
				  if(populatedRegRead)
				   {
					  //populating MeterRead Remark
					  
					boolean populated =  amrCommonUtil.populateMeterReadRemark(meterReadId,"PL");
					 logger.info("** populated mr remark ***"+populated+"");
					   if(populated)
					       {
					    	   logger.info("*** Zero Reading with PL remark has been populated ***");
					    	   logger.info("*** where ConfigId is ***"+configId+"");
					    	   logger.info("*** and badgeNbr is ***"+badgeNbr+"");
					    	   logger.info(" and mrId is ***"+meterReadId+"");
					    	   logger.info("--------- End populating PL --------------");
					    	   populatedRead = true;
					       }else
					       {
					    	   // The remark failed after the register read was created, so the
					    	   // meter read entity is deleted.
					    	   logger.info("*** Problem in populating Read Remark obj***");
					    	   
					    	   // delete the main obj as well
					    	   meterReadId.getEntity().delete();
					    
					       }
					
				   }
				   else
				   {
					   // The register read failed, so the meter read just created is deleted
					   // before returning false.
					   logger.info("*** Problem in populating RegRead obj***");
					   logger.info("*** where badgeNbr ***"+badgeNbr+"");
					   logger.info("*** and  configId ***"+configId+"");
					   
					   // delete the main obj as well
		    		   meterReadId.getEntity().delete();
				   }
			}
			else
			{
				logger.info("*** Main Meter read obj not populated for configId ***"+configId+"");
			}
			return populatedRead;
			
     }

     /**
      * Requested config ids are trimmed before the lookup, so consumed ids match only if they are
      * in trimmed form. For example, " 123 " requested with "123" consumed is dropped.
      */
     private List<String> gettingNonConsumedConfigId(List<CmAmrDwnDtl_Id> allDwnldReadingReqList,List<String> consumedConfigIdList) {
			
    	 List<String> nonConsumedConfigIdList=new ArrayList<String>();
    	 
    	 boolean existing= false ;
    	 
    	 for(CmAmrDwnDtl_Id dwnDtlId:allDwnldReadingReqList)
    	 {
    		 String configId = dwnDtlId.getEntity().getMeterConfigurationId().trim();
    		 
    		 logger.info("*** This ConfigId need to be checked in consumed list "+configId+"");
    		 
    		 // contains compares with equals, so the match is exact and case sensitive. Each check
    		 // scans the whole consumed list.
    		 existing = consumedConfigIdList.contains(configId);
    		
    		 if(!existing)
    		 {
    			 nonConsumedConfigIdList.add(configId);
    		 }else
    		 {
    			 logger.info("***Reading has been consumed against this configId***"+configId+"");
    		 }
    	 }
    	return nonConsumedConfigIdList;
		 
	}

   
    }
