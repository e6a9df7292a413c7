/*
 * Answers a cascading district, village and habitation lookup over CM_HAB_HIR. Every call lists
 * all distinct districts. Each of the three header inputs, when not blank, adds one more level:
 * CHAR_FLD1 (district) gives its villages and a district code, CHAR_FLD2 (village) gives its
 * habitations and a village code, and CHAR_FLD3 (habitation) gives a habitation code. The three
 * steps run independently, so a caller may send any mix of selections, and each step filters only
 * on its own input.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmHierarchicalInformationRural extends CmHierarchicalInformationRural_Gen {
	Logger logger = LoggerFactory.getLogger(CmHierarchicalInformationRural.class);
	DataElement root = new DataElement();
	PreparedStatement preparedstatement;
	PreparedStatement preparedstatement1;
	PreparedStatement preparedstatement2;
	PreparedStatement preparedstatement3;
	String userDistNameSelectValue = null;
	String userVillageNameSelectValue = null;
	String userHabitationNameSelectValue = null;

	/**
	 * The lists are created with the instance and attached to root, so all three appear in every
	 * response, empty when their step is skipped.
	 */
	ItemList<DataElement> districtList = root.newList(CmHierarchicalInformationRural_Gen.STRUCTURE.list_DISTRICT_LIST.name);
	ItemList<DataElement> villageList = root.newList(CmHierarchicalInformationRural_Gen.STRUCTURE.list_VILLAGE_LIST.name);
	ItemList<DataElement> habitationList = root
			.newList(CmHierarchicalInformationRural_Gen.STRUCTURE.list_HABITATION_LIST.name);

	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		// No filter or ordering, so every distinct district comes back in whatever order the
		// database returns.
		preparedstatement = createPreparedStatement("select distinct(DISTRICT) from CM_HAB_HIR ");
		List<SQLResultRow> sqlrows = preparedstatement.list();
		if (sqlrows.size() > 0)
			for (SQLResultRow sqllist2 : sqlrows) {
				String districtName = sqllist2.getString("DISTRICT").trim();

				DataElement pAltLineElement = districtList.newDataElement();
				pAltLineElement.put(CmHierarchicalInformationRural_Gen.STRUCTURE.list_DISTRICT_LIST.CHAR_FLD7,
						districtName);

			}

		// The value is trimmed before the check, so a header of only spaces counts as no
		// selection.
		if (!StringUtilities.isEmptyOrNull(getInputHeader().get(CmHierarchicalInformationRural_Gen.STRUCTURE.HEADER.CHAR_FLD1).trim())) {
			userDistNameSelectValue = getInputHeader().get(CmHierarchicalInformationRural_Gen.STRUCTURE.HEADER.CHAR_FLD1).trim();
			logger.info("userDistNameSelectValue>>>>>>>>>>>>" + userDistNameSelectValue);
			preparedstatement1 = createPreparedStatement("Select DISTINCT(Village_name),DISTRICT_CODE from CM_HAB_HIR where DISTRICT=:distName");
			preparedstatement1.bindString("distName", userDistNameSelectValue, "DISTRICT");
			List<SQLResultRow> sqlrow = preparedstatement1.list();
			// Calling list() again runs the query a second time only to log its row count.
			logger.info("preparedstatement1.list()>>>" + preparedstatement1.list().size());

			if (sqlrow.size() > 0) {
				for (SQLResultRow sqllist3 : sqlrow) {
					String distCd = sqllist3.getString("DISTRICT_CODE").trim();
					logger.info("**distCd ******" + distCd);
					// CHAR_FLD4 is overwritten on each row, so the last row's code remains. With
					// rows (V1, D7) and (V2, D7) it ends as D7; if the rows carried different
					// codes, only the final one would be kept.
					root.put(CmHierarchicalInformationRural_Gen.STRUCTURE.CHAR_FLD4,distCd);

					String villageName = sqllist3.getString("VILLAGE_NAME").trim();
					logger.info("**villageName ******" + villageName);

					DataElement pAltLineElement = villageList.newDataElement();
					pAltLineElement.put(CmHierarchicalInformationRural_Gen.STRUCTURE.list_VILLAGE_LIST.CHAR_FLD8, villageName);

				}
			}
		}
		if (!StringUtilities.isEmptyOrNull(getInputHeader().get(CmHierarchicalInformationRural_Gen.STRUCTURE.HEADER.CHAR_FLD2).trim())) {
			userVillageNameSelectValue = getInputHeader().get(CmHierarchicalInformationRural_Gen.STRUCTURE.HEADER.CHAR_FLD2).trim();
			logger.info("userVillageNameSelectValue>>>>>>>>>>>>" + userVillageNameSelectValue);
			// Villages are matched by name alone, not within the chosen district, so a village
			// name shared by two districts returns habitations from both.
			preparedstatement2 = createPreparedStatement("Select DISTINCT(HABITATION_NAME),VILLAGE_CODE from CM_HAB_HIR where Village_name=:villNm");
			preparedstatement2.bindString("villNm", userVillageNameSelectValue, "VILLAGE_NAME");
			List<SQLResultRow> sqlrow = preparedstatement2.list();
			if (sqlrow.size() > 0) {
				for (SQLResultRow sqllist3 : sqlrow) {
					
					
					String villCd = sqllist3.getString("VILLAGE_CODE").trim();
					logger.info("**villCd ******" + villCd);
					// Last-row-wins, the same as CHAR_FLD4.
					root.put(CmHierarchicalInformationRural_Gen.STRUCTURE.CHAR_FLD5,villCd);

					String habitName = sqllist3.getString("HABITATION_NAME").trim();
					logger.info("**habitName ******" + habitName);

					DataElement pAltLineElement = habitationList.newDataElement();
					pAltLineElement.put(CmHierarchicalInformationRural_Gen.STRUCTURE.list_HABITATION_LIST.CHAR_FLD9, habitName);
				}
			}
		}
		if (!StringUtilities.isEmptyOrNull(getInputHeader().get(CmHierarchicalInformationRural_Gen.STRUCTURE.HEADER.CHAR_FLD3).trim())) {
			
			
			userHabitationNameSelectValue = getInputHeader().get(CmHierarchicalInformationRural_Gen.STRUCTURE.HEADER.CHAR_FLD3).trim();
			logger.info("userHabitationNameSelectValue>>>>>>>>>>>>" + userHabitationNameSelectValue);
			preparedstatement3 = createPreparedStatement("Select HABITATION_CODE from CM_HAB_HIR where HABITATION_NAME=:habitNm");
			preparedstatement3.bindString("habitNm", userHabitationNameSelectValue, "HABITATION_NAME");
			// Only the first matching row is read; with no match, CHAR_FLD6 is left unset.
			SQLResultRow sqllist = preparedstatement3.firstRow();
			if (notNull(sqllist)) {
				// Unlike the district and village codes, this code is not trimmed.
				String habCd = sqllist.getString("HABITATION_CODE");
				logger.info("habCd*******" + habCd);
				
				root.put(CmHierarchicalInformationRural_Gen.STRUCTURE.CHAR_FLD6,
						habCd);

			}

		}

		return root;
	}

}
