package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Creates up to seven adjustments, one per non-zero amount, each on an SA chosen by SA type. It
 * then attaches any user comments and returns the new ids.
 */
public class CmBrAdjustmentCreateBs extends CmBrAdjustmentCreateBs_Gen {
	
	private static final Logger logger = LoggerFactory.getLogger(CmBrAdjustmentCreateBs.class);
	DataElement root = new DataElement();
	DataElement listRoot = new DataElement();
	
  @Override
  protected void change(DataElement dataElements)
    throws ApplicationError
  {
	  
	  logger.info("***--- Into Change Method---***");
	  
	  String adjIdMisc   		    = "";     //Adjustment Id for Misc Adj
	  String adjIdArr    			= ""; 	  //Adjustment Id for Arr Adj
	  String adjIdLpsc			    = "";	  //Adjustment Id for Lpsc Adj
	  String adjIdTcs  				= "";	  //Adjustment Id for Tcs Adj
	  String adjIdFC				= "";	  //Adjustment Id for FC Adj
	  String adjIdEDC				= "";	  //Adjustment Id for EDC Adj
	  String adjIdMMC				= "";	  //Adjustment Id for MMC Adj
	  
	  String saIdLpsc                   	= "";     //Sa Id for Lpsc List
	  String saIdUtils                  	= "";     //Sa Id for Utils List
	  String saIdTCS					    = "";	  //SA id for tcs
	  String saIdFC						= "";	  //SA id for fc
	  String saIdEDC					= "";	  //SA id for edc
	  String saIdMMC					= ""; 	  //SA id for mmc
	  
	  
	  DataElement node;
	  
	  ItemList<DataElement> saIdList = dataElements.getList(STRUCTURE.list_SA_ID_LIST.name);
	  Iterator<DataElement> saIdListIterate = saIdList.iterator();
	  
	  /* iterate over the SA list and pick each SA id by its SA type */
	  while(saIdListIterate.hasNext()){						   
		  // When several SAs fall in one group, the last one in the list wins. A group with no SA
		  // keeps an empty id, and that empty id is still passed to createAdjustment when its
		  // amount is set.
		  node = saIdListIterate.next();
		  String saType = node.getString(STRUCTURE.list_SA_ID_LIST.SA_TYPES_LBL).trim();
		  
		  logger.info("***--- saType Fetched---***"+saType);
		  
		  // Checks run in this order on substrings, so a type holding several keys goes to the
		  // first match: a type containing both FC and EDC is taken as FC. A type matching none is
		  // treated as the parent utility SA.
		  if(saType.contains("LPSC")){
			  
			  saIdLpsc = node.getString(STRUCTURE.list_SA_ID_LIST.SA_ID).trim();				/* Fetching Sa Id From The Lpsc Child SA */
			  
		  }else if(saType.contains("TCS")){
			  
			  saIdTCS = node.getString(STRUCTURE.list_SA_ID_LIST.SA_ID).trim();					/* Fetching Sa Id From The TCS Child SA */
			  
		  }else if(saType.contains("FC")){
			  
			  saIdFC = node.getString(STRUCTURE.list_SA_ID_LIST.SA_ID).trim();					/* Fetching Sa Id From The FC  Child SA */
			  
		  }else if(saType.contains("EDC")){
			  
			  saIdEDC = node.getString(STRUCTURE.list_SA_ID_LIST.SA_ID).trim();					/* Fetching Sa Id From The EDC Child SA */
			  
		  }else if(saType.contains("MMC")){
			  
			  saIdMMC = node.getString(STRUCTURE.list_SA_ID_LIST.SA_ID).trim();					/* Fetching Sa Id From The MMC Child SA */
			  
		  }else{
			  
			  saIdUtils = node.getString(STRUCTURE.list_SA_ID_LIST.SA_ID).trim();				/* Fetching Sa Id From The Utils Parent SA*/
			  
		  }
		  
	  }/* while saIdList iterator is finished */
	  
	  logger.info("***--- saIdLpsc Fetched---***"+saIdLpsc);
	  logger.info("***--- saIdUtils Fetched---***"+saIdUtils);
	  
	  
	  /* Misc Adjustment Create - BRMISC Adj Type */
	  if(!isNull(dataElements.get(STRUCTURE.MISC_ADJ_AMT))  && dataElements.get(STRUCTURE.MISC_ADJ_AMT).signum() != 0){							/* Fetching Misc Adj Amt */
		  BigDecimal adjAmountMisc = dataElements.get(STRUCTURE.MISC_ADJ_AMT);
		  logger.info("***--- adjAmountMisc Fetched---***"+adjAmountMisc);
		  // Misc and arrear adjustments both go on the parent utility SA; the other types go on
		  // their own child SA.
		  adjIdMisc = createAdjustment(saIdUtils,"BRMISC", adjAmountMisc.toString());											/* Adjustment Id For Misc Adj */
		  logger.info("***--- Adjustment Id Misc Created ---***"+adjIdMisc);
	  }
	  
	  
	  /* Arr Adjustment Create - BRARR Adj Type */
	  if(!isNull(dataElements.get(STRUCTURE.ARR_ADJ_AMT)) && dataElements.get(STRUCTURE.ARR_ADJ_AMT).signum() != 0){								/* Fetching Adjustment Amount Of The Arr Adj */
		  BigDecimal adjAmountArr = dataElements.get(STRUCTURE.ARR_ADJ_AMT);
		  logger.info("***--- adjAmountArr Fetched---***"+adjAmountArr);
		  adjIdArr = createAdjustment(saIdUtils,"BRARR", adjAmountArr.toString());												/* Adjustment Id For Arr Adj */
		  logger.info("***--- Adjustment Id Arr Created ---***"+adjIdArr);
	  }
	  
	  /* Lpsc Adjustment Create- LPSCARR Adj Type */
	  if(!isNull(dataElements.get(STRUCTURE.LPSC_ADJ_AMT)) && dataElements.get(STRUCTURE.LPSC_ADJ_AMT).signum() != 0){							/* Fetching Adjustment Amount Of The Lpsc Adj */
		  BigDecimal adjAmountLpsc = dataElements.get(STRUCTURE.LPSC_ADJ_AMT);
		  logger.info("***--- adjAmountLpsc Fetched---***"+adjAmountLpsc);
		  adjIdLpsc = createAdjustment(saIdLpsc,"LPSCARR", adjAmountLpsc.toString());											/* Adjustment Id For Lpsc */
		  logger.info("***--- Adjustment Id Lpsc Created ---***"+adjIdLpsc);
	  }
	  
	  /* TCS Adjustment Create */
	  if(!isNull(dataElements.get(STRUCTURE.TCS_ADJ_AMT)) && dataElements.get(STRUCTURE.TCS_ADJ_AMT).signum() != 0){								/* Fetching Adjustment Amount Of The Tcs Adj */
		  BigDecimal adjAmountTsc = dataElements.get(STRUCTURE.TCS_ADJ_AMT);
		  logger.info("***--- adjAmountLpsc Fetched---***"+adjAmountTsc);
		  adjIdTcs = createAdjustment(saIdTCS,"CM_TCS", adjAmountTsc.toString());												/* Adjustment Id For Tcs */
		  logger.info("***--- Adjustment Id TSC Created ---***"+adjIdTcs);
	  }
	  
	  /* Arr FC Adjustment Create - BRARRFC Adj Type */
	  if(!isNull(dataElements.get(STRUCTURE.FC_ARREAR)) && dataElements.get(STRUCTURE.FC_ARREAR).signum() != 0){								/* Fetching Adjustment Amount Of FC Arr Adj */
		  BigDecimal adjAmountFc = dataElements.get(STRUCTURE.FC_ARREAR);
		  logger.info("***--- adjAmountFC Fetched---***"+adjAmountFc);
		  adjIdFC = createAdjustment(saIdFC,"BRARRFC", adjAmountFc.toString());													/* Adjustment Id For FC Arr Adj */
		  logger.info("***--- Adjustment Id FC Created ---***"+adjIdFC);
	  }
	  
	  /* Arr EDC Adjustment Create - BRARREDC Adj Type */
	  if(!isNull(dataElements.get(STRUCTURE.ED_ARREAR)) && dataElements.get(STRUCTURE.ED_ARREAR).signum() != 0){								/* Fetching Adjustment Amount Of EDC Arr Adj */
		  BigDecimal adjAmountEdc = dataElements.get(STRUCTURE.ED_ARREAR);
		  logger.info("***--- adjAmountEDC Fetched---***"+adjAmountEdc);
		  adjIdEDC = createAdjustment(saIdEDC,"BRARREDC", adjAmountEdc.toString());												/* Adjustment Id For EDC Arr Adj */
		  logger.info("***--- Adjustment Id EDC Created ---***"+adjIdEDC);
	  }
	  
	  /* Arr MMC Adjustment Create - BRARRMMC Adj Type */
	  if(!isNull(dataElements.get(STRUCTURE.MCC_ARREAR)) && dataElements.get(STRUCTURE.MCC_ARREAR).signum() != 0){								/* Fetching Adjustment Amount Of MMC Arr Adj */
		   BigDecimal  adjAmountMmc= dataElements.get(STRUCTURE.MCC_ARREAR);
		  logger.info("***--- adjAmountMMC Fetched---***"+adjAmountMmc);
		  adjIdMMC = createAdjustment(saIdMMC,"BRARRMMC", adjAmountMmc.toString());												/* Adjustment Id For MMC Arr Adj */
		  logger.info("***--- Adjustment Id MMC Created ---***"+adjIdMMC);
	  }
	  
	
/*-----------------  ADJ COMMENTS CODE BLOCK STARTS -----------------*/
	 
	  if(StringUtilities.notEmptyOrBlank(adjIdTcs) && !isNull(dataElements.get(STRUCTURE.TCSCOMMENT))){
		// A comment is attached only when that adjustment was created in this call and a comment
		// was supplied. If the id does not resolve to an adjustment, the comment is not stored.
		String msg = dataElements.get(STRUCTURE.TCSCOMMENT);					/* comments entered by the user are fetched for TCS ADJ */
		logger.info("***given msg on tsc "+msg);
	    Adjustment_Id adjid=new Adjustment_Id(adjIdTcs);	
		if(notNull(adjid.getEntity())){										    /* checking whether TCS ADJ entity available */
			logger.info("adjustment enitity is present");
        	Adjustment adjustment = adjid.getEntity();
        	Adjustment_DTO adjdto =adjustment.getDTO();
        	adjdto.setComments(msg.trim());										/* comments is set on the newly created api */
        	adjustment.setDTO(adjdto);											/*setting the updated value onto the adjustment entity */
        	logger.info("comments added");
		}
	 }
	 
	  if(StringUtilities.notEmptyOrBlank(adjIdFC) && !isNull(dataElements.get(STRUCTURE.FCCOMMENT))){
		String msg = dataElements.get(STRUCTURE.FCCOMMENT);						/* comments entered by the user are fetched for FC ADJ */
		logger.info("***given msg on fc "+msg);
		Adjustment_Id adjid=new Adjustment_Id(adjIdFC);
		if(notNull(adjid.getEntity())){										    /* checking whether FC ADJ entity available */
			logger.info("adjustment enitity is present");
        	Adjustment adjustment = adjid.getEntity();
        	Adjustment_DTO adjdto =adjustment.getDTO();
        	adjdto.setComments(msg.trim());										/* comments is set on the newly created api */
        	adjustment.setDTO(adjdto);											/*setting the updated value onto the adjustment entity */
        	logger.info("comments added for fc");
		}
	 }
	 
	  if(StringUtilities.notEmptyOrBlank(adjIdEDC) && !isNull(dataElements.get(STRUCTURE.EDCOMMENT))){
			String msg = dataElements.get(STRUCTURE.EDCOMMENT);					/* comments entered by the user are fetched for EDC ADJ */
			logger.info("***given msg on edc "+msg);
			Adjustment_Id adjid=new Adjustment_Id(adjIdEDC);
			if(notNull(adjid.getEntity())){										/* checking whether EDC ADJ entity available */
				logger.info("adjustment enitity is present");
	        	Adjustment adjustment = adjid.getEntity();
	        	Adjustment_DTO adjdto =adjustment.getDTO();
	        	adjdto.setComments(msg.trim());									/* comments is set on the newly created api */
	        	adjustment.setDTO(adjdto);										/*setting the updated value onto the adjustment entity */
	        	logger.info("comments added for edc");
			}
	 }
	 
	  if(StringUtilities.notEmptyOrBlank(adjIdMMC) && !isNull(dataElements.get(STRUCTURE.MCCCOMMENT))){
			String msg = dataElements.get(STRUCTURE.MCCCOMMENT);					/* comments entered by the user are fetched for MMC ADJ */
			logger.info("***given msg on mmc "+msg);
			Adjustment_Id adjid=new Adjustment_Id(adjIdMMC);
			if(notNull(adjid.getEntity())){										/* checking whether MMC ADJ entity available */
				logger.info("adjustment enitity is present");
	        	Adjustment adjustment = adjid.getEntity();
	        	Adjustment_DTO adjdto =adjustment.getDTO();
	        	adjdto.setComments(msg.trim());									/* comments is set on the newly created api */
	        	adjustment.setDTO(adjdto);										/*setting the updated value onto the adjustment entity */
	        	logger.info("comments added for mmc");
			}
	 }
	 
	  // The misc adjustment takes its text from the general COMMENTS field.
	  if(StringUtilities.notEmptyOrBlank(adjIdMisc) && !isNull(dataElements.get(STRUCTURE.COMMENTS))){
			String msg = dataElements.get(STRUCTURE.COMMENTS);							/* comments entered by the user are fetched for Misc ADJ */
			logger.info("***given msg is "+msg);
			Adjustment_Id adjid=new Adjustment_Id(adjIdMisc);
			if(notNull(adjid.getEntity())){										/* checking whether misc ADJ is available */
				logger.info("adjustment enitity is present");
	        	Adjustment adjustment = adjid.getEntity();
	        	Adjustment_DTO adjdto =adjustment.getDTO();
	        	adjdto.setComments(msg.trim());									/* setting entered value onto comments field in newly created api */
	        	adjustment.setDTO(adjdto);										/*setting the updated value onto the adjustment entity */
	        	logger.info("comments added");
			}
	  
	  }
	 

/*-----------------  ADJ COMMENTS CODE BLOCK ENDS -----------------*/
	 
	  /*Setting adj ids to newly created root lists */
	  root.put(STRUCTURE.LPSC_ADJ_ID, adjIdLpsc);
	  // Any adjustment not created in this call leaves its id as an empty string here, not an
	  // absent field.
	  root.put(STRUCTURE.ARR_ADJ_ID, adjIdArr);
	  root.put(STRUCTURE.MISC_ADJ_ID, adjIdMisc);
	  root.put(STRUCTURE.TCS_ADJ_ID, adjIdTcs);
	  root.put(STRUCTURE.FC_ARREAR_ID, adjIdFC);
	  root.put(STRUCTURE.ED_ARREAR_ID, adjIdEDC);
	  root.put(STRUCTURE.MCC_ARREAR_ID, adjIdMMC);
	  
	  /* Segment for saving and populating lists */
	  
	    saveLists(null, dataElements, getAbstractDefinition().getBody());
	    // Fills the body lists into root, so the result set for the change carries them along with
	    // the adjustment ids.
	    populateLists(root, null, getAbstractDefinition().getBody());
	    setOverrideResultForChange(root);
	  
  }
  
  /* Method to create Adjustment through C1-CreateAdjustmentWithAppr Service */
  
  public String createAdjustment(String adjSA, String adjType, String adjFee){

		// Runs C1-CreateAdjustmentWithAppr with the SA, adjustment type and amount as text, and
		// returns the adjustmentId from the response.
		String adjustment_Id = null;
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("C1-CreateAdjustmentWithAppr");
		root.addElement("saId").addText(adjSA);
		root.addElement("adjustmentType").addText(adjType);
		root.addElement("adjustmentAmount").addText(adjFee);


		Document result = BusinessServiceDispatcher.execute(request);
		root = result.getRootElement();
		// dom4j valueOf gives an empty string when the response has no adjustmentId; the comment
		// blocks then treat that adjustment as not created.
		adjustment_Id = root.valueOf("adjustmentId");

	    logger.info("Adjustment Id Created  >>>>>>>>>> "+adjustment_Id);
		   
	    return adjustment_Id;
	}
  
 }
