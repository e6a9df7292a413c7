/*
 * Stand-in for the host framework: the generated class of a bill cycle that an entity class of the
 * code extends (it adds its own child lists): the entity base, and the bill cycle's row in its
 * language table (CI_BILL_CYC_L, language ENG), which setDTO completes with the DTO's language
 * description.
 */
package com.norritec.ccb.domain.admin.billCycle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_DTO;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.common.HostRows;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class BillCycle_Impl extends AbstractBusinessEntity<BillCycle> {

	static final String LANGUAGE = "ENG";

	/** The bill cycle's row in its language table, or null while the bill cycle has no key. */
	protected Object fetchAbstractLanguageEntity() {
		BillCycle_Id id = (BillCycle_Id) currentId();
		return id == null || id.isNull() ? null : new LanguageRow(new BillCycle_LanguageId(id, new Language_Id(LANGUAGE)));
	}

	/** After the bill cycle took new values (the subclass passes them on to its language row). */
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
	}

	@Override
	protected void setDTOEtc(DataTransferObject<BillCycle> dto) {
		DataTransferObject oldDTO = getDTO();
		super.setDTOEtc(dto);
		completeSetAbstractDTO(dto, oldDTO);
	}

	private static final class LanguageRow implements BillCycle_Language {

		private final BillCycle_LanguageId id;

		LanguageRow(BillCycle_LanguageId id) {
			this.id = id;
		}

		public BillCycle_LanguageId getId() {
			return id;
		}

		public String getDescription() {
			return HostRows.string("SELECT DESCR FROM CI_BILL_CYC_L WHERE BILL_CYC_CD = ? AND LANGUAGE_CD = ?", id.getParentId().getIdValue(),
					id.getLanguageId().getIdValue());
		}

		public void setDTO(BillCycle_DTO dto) {
			Object description = dto.get("languageDescription");
			Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
			String sql = HostRows.string("SELECT BILL_CYC_CD FROM CI_BILL_CYC_L WHERE BILL_CYC_CD = ? AND LANGUAGE_CD = ?",
					id.getParentId().getIdValue(), id.getLanguageId().getIdValue()) == null
							? "INSERT INTO CI_BILL_CYC_L (DESCR, BILL_CYC_CD, LANGUAGE_CD) VALUES (?, ?, ?)"
							: "UPDATE CI_BILL_CYC_L SET DESCR = ? WHERE BILL_CYC_CD = ? AND LANGUAGE_CD = ?";
			try (PreparedStatement statement = connection.prepareStatement(sql)) {
				statement.setObject(1, description);
				statement.setString(2, id.getParentId().getIdValue());
				statement.setString(3, id.getLanguageId().getIdValue());
				statement.executeUpdate();
			} catch (SQLException e) {
				throw new IllegalStateException(sql + ": " + e.getMessage(), e);
			}
		}
	}
}
