/*
 * Builds one adjustment from four request header values and returns its id. The service agreement
 * id and adjustment type code are wrapped as typed ids, and their entities go with the amount to
 * createFrozenAdjData on a new common business component. The comment text is then written onto
 * the adjustment that call returns. The new id is logged and placed under ADJ_ID in the result
 * element, which is the only value the service returns.
 */
package com.norritec.cm.domain.deferAmount.businessService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCreateFrozenAdj extends CmCreateFrozenAdj_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmCreateFrozenAdj.class);

	private static DataElement DATA_ELEMENT = null;
	static CmCommonBusinessComp_Impl commomBusinessComp;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		DataElement ROOT = new DataElement();
		// A new component is built on every read call and stored in the static field, so all
		// instances of this service share whichever one was built last.
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		ServiceAgreement_Id saId = new ServiceAgreement_Id(
				getInputHeader().get(CmCreateFrozenAdj_Gen.STRUCTURE.HEADER.SA_ID));
		AdjustmentType_Id adjTypeId = new AdjustmentType_Id(
				getInputHeader().get(CmCreateFrozenAdj_Gen.STRUCTURE.HEADER.ADJ_TYPE_CD));
		// CUR_AMT is declared as a money header field, so this get returns a Money directly and
		// needs no parsing.
		Money adjAmount = (getInputHeader().get(CmCreateFrozenAdj_Gen.STRUCTURE.HEADER.CUR_AMT));
		String comments = getInputHeader().get(CmCreateFrozenAdj_Gen.STRUCTURE.HEADER.COMMENTS);
		// The adjustment is created from the amount, agreement and type alone; the comment text is
		// not passed here and is applied in the next steps.
		Adjustment_Id adj_Id = commomBusinessComp.createFrozenAdjData(saId.getEntity(),
				adjTypeId.getEntity(), adjAmount);
		// The comment is set by reading the entity's DTO, changing it and writing it back with
		// setDTO, because the DTO on its own is not the stored record.
		Adjustment_DTO adjustMent_DTO = adj_Id.getEntity().getDTO();
		adjustMent_DTO.setComments(comments);
		adj_Id.getEntity().setDTO((DataTransferObject) adjustMent_DTO);
		// The id value is trimmed for the log line only; the untrimmed id is what goes into the
		// result.
		logger.info(new StringBuilder("-------------Created Adjustment Id : ").append(adj_Id.getIdValue().trim())
				.toString());
		// The id is put as a StringId, the type the ADJ_ID string field holds.
		ROOT.put(CmCreateFrozenAdj_Gen.STRUCTURE.ADJ_ID, (StringId) adj_Id);

		return ROOT;
	}

}
