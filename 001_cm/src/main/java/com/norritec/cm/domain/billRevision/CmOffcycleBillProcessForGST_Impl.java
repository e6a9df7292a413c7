/*
 * Runs as a business-object enter-status step that links further unbilled adjustments to an
 * off-cycle bill generator. In an online session, invoke reads the generator named by
 * offCycleBillGeneratorId in the key passed to setBusinessObjectKey, collects the adjustment ids
 * it lists, and turns the comma-separated getAdjustmentTypes() value into a list of type codes.
 * For each listed adjustment whose type is in that list, it finds the adjustments that point to it
 * through the CM_ADJID characteristic. For each of those with an unbilled financial transaction,
 * it adds a generator-adjustment row unless the adjustment is already listed. getNextStatus,
 * getNextStatusCondition and getUseDefaultNextStatus return null, null and false.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGeneratorAdjustment_DTO;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGeneratorAdjustment_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmOffcycleBillProcessForGST_Impl extends CmOffcycleBillProcessForGST_Gen implements
		BusinessObjectEnterStatusAlgorithmSpot {

	

	private static final Logger logger = LoggerFactory
			.getLogger(CmOffcycleBillProcessForGST_Impl.class);
	
	 BusinessObject factBusinessObj = null;
	 /**
	  * Working values that invoke overwrites on each pass of its loops; being fields, they keep
	  * the last values between iterations and calls.
	  */
	 String offcycleId;
	 String adjids;
	 String partId;
	 SQLResultRow sqllist;
	 PreparedStatement prepare;
	 PreparedStatement prepare1;
	 Adjustment_Id idAdjustment;
	 /**
	  * Records, in the order found, each adjustment id that had a financial transaction without a
	  * bill; counter is the next index, so add(counter, id) appends at the end.
	  */
	 List<String> adjListForErrorMessage = new ArrayList<String>();
	 String AdjustmentTypes=this.getAdjustmentTypes();

	@Override
	public BusinessObjectStatusCode getNextStatus() {
		return null;
	}

	@Override
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
		return null;
	}

	@Override
	public boolean getUseDefaultNextStatus() {
		return false;
	}

	@Override
	public void setBusinessObject(BusinessObject businessObject) {
		
		factBusinessObj=businessObject;

	}
  
	
	/**
	 * adjIdList holds the generator's own adjustment ids and is also used to avoid adding an
	 * adjustment the generator already lists; adjTypeList holds the configured type codes.
	 */
	List<String> adjIdList = new ArrayList<>();
	List<String> adjTypeList = new ArrayList<>();
	int counter=0;
	int counterForChildId=0;

	 
	 BusinessObjectInstanceKey bObjectInstanceKey = null;
	 
	

	@Override
	public void setBusinessObjectKey(BusinessObjectInstanceKey businessObjectKey) {
		this.bObjectInstanceKey = businessObjectKey;
		
	}

	@Override
	public void invoke() {

		// Only online connections run the lookup; any other connection just logs and returns.
		if (isOnlineConnection()) {
			
			logger.info("***online connection>>>>>>>>>>>***");
			logger.info("***--- Start Of Invokee---***");

			// The key must hold offCycleBillGeneratorId; the value is reused below when building
			// the new generator-adjustment ids.
			offcycleId = bObjectInstanceKey.getString("offCycleBillGeneratorId").toString();

			BusinessObjectInstance boInstance = BusinessObjectInstance.create("C1-OffCycleBillGenerator");

			boInstance.getFieldAndMD("offCycleBillGeneratorId").setXMLValue(offcycleId.trim());

			// read returns the populated instance, which replaces the request instance holding
			// only the id.
			boInstance = BusinessObjectDispatcher.read(boInstance);

			COTSInstanceNode factDataGrp = boInstance.getGroup("adjustmentInfo");

			// Each adjustmentList entry contributes one trimmed adjustmentId, appended to
			// adjIdList in list order.
			Iterator<COTSInstanceListNode> iterateadjId = factDataGrp.getList("adjustmentList").iterator();

			while (iterateadjId.hasNext()) {

				logger.info("***INSIDE WHILE LOOP TO ITERATE ADJUSTMENT ID******");

				COTSInstanceListNode adjIdNode = iterateadjId.next();

				String adjId = adjIdNode.getFieldAndMD("adjustmentId").getXMLValue().trim();

				logger.info("*****adjustment ID******" + adjId);
				adjIdList.add(adjId);

				logger.info("***Adj Id list*****" + adjIdList.size());
			}

			// Blank pieces are dropped and the rest trimmed, so a value of "A, B,,C" yields the
			// codes A, B and C.
			String[] adjTypArry = (getAdjustmentTypes().split(","));

			
			for( String adjTy : adjTypArry)

			{

				logger.info("####Adjustment type is#####" + adjTy);
				if (StringUtilities.notEmptyOrBlank(adjTy))
					adjTypeList.add(adjTy.trim());

				logger.info("####List 2 is#####" + adjTypeList.size());

			}

			AdjustmentType adjustmentType = null;
			Iterator<String> adjustmentIditeration = adjIdList.iterator();

			while (adjustmentIditeration.hasNext()) {

				logger.info("*****INSIDE WHILE LOOP TO ITERATE LIST 1 OF ADJUSMENT ID*****");

				String adjustmentIditer = adjustmentIditeration.next();// iterating over the each adj id

				Adjustment_Id adjId = new Adjustment_Id(adjustmentIditer);// instantiate adjustmentId to comapare adj
																			// id with adj type
				Adjustment adjNode = adjId.getEntity();

				
				 logger.info("****ADJUSTMENT****"+adjNode );   
				 idAdjustment=adjNode.getId();
				 logger.info("****ADJUSTMENT ID****"+idAdjustment );   

				adjustmentType = adjNode.getAdjustmentType();

				// Trimmed so it can match the trimmed codes in adjTypeList.
				String adjustmentTypeToMatch = adjNode.getAdjustmentType().getId().getIdValue().trim();

				logger.info("****ADJUSTMENT TYPE****" + adjustmentTypeToMatch);

				// Adjustments whose type is not configured take the else branch and are skipped.
				if (adjTypeList.contains(adjustmentTypeToMatch))

				{
					logger.info("*****INSIDE QUERY 1******");

					// Looks up the adjustments whose CM_ADJID characteristic points at the current
					// adjustment, binding its trimmed id.
					prepare = createPreparedStatement(
							" select adj_id from ci_adj_char where char_type_cd='CM_ADJID' and char_val_fk1=:adjId");

					prepare.bindString("adjId",idAdjustment.getIdValue().trim(), "char_val_fk1");
					List<SQLResultRow> adjList = prepare.list();

					for (SQLResultRow row : adjList) {

						adjids = row.get("ADJ_ID").toString().trim();

						logger.info("*** this query will give list of adjustment ids***" + adjids);
						// For each such adjustment, checks for a financial transaction with it as
						// sibling_id and a blank bill_id; only the first row matters.
						prepare1 = createPreparedStatement(
								"select FT_ID from ci_ft where sibling_id=:sibId and trim(bill_id) IS NULL");
						logger.info("*****INSIDE QUERY 2******");
						prepare1.bindString("sibId", adjids, "sibling_id");

						sqllist = prepare1.firstRow();

						if (notNull(sqllist)) // sql result row will not null if bill id is null

						{

							// An adjustment already on the generator is not added again, but it is
							// still recorded in adjListForErrorMessage below.
							if (!adjIdList.contains(adjids))

							{
								Adjustment_Id remainingAdjustment_Id = new Adjustment_Id(adjids);
								OffCycleBillGenerator_Id offCycleBillGenerator_Id = new OffCycleBillGenerator_Id(offcycleId);

								OffCycleBillGeneratorAdjustment_DTO OffCycleBillGeneratorAdjustment_DTO = new OffCycleBillGeneratorAdjustment_DTO();

								// The new row's key pairs the found adjustment with the generator
								// read above, and newEntity creates it.
								OffCycleBillGeneratorAdjustment_Id offCycleBillGeneratorAdjustment_Id = new OffCycleBillGeneratorAdjustment_Id(
										remainingAdjustment_Id, offCycleBillGenerator_Id);

								OffCycleBillGeneratorAdjustment_DTO.setId(offCycleBillGeneratorAdjustment_Id);
								OffCycleBillGeneratorAdjustment_DTO.newEntity();

							}

							adjListForErrorMessage.add(counter, adjids);

							counter++;

							logger.info("*****counter value after +1****" + counter);

						}

					}

				}

				else if(!adjTypeList.contains(adjustmentTypeToMatch.trim()))

				{
					logger.info("adj type mismatched >>>>>>>>>>>");
					continue;

				}

			}

		}
		else
		{
			logger.info("Not online connection >>>>>>>>>>>");

		}
		}
}
