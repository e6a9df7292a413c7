/*
 * Stand-in for the host framework: RegisterReadInformation, a holder of values handed between the code and the
 * host (made by RegisterReadInformation.Factory.newInstance() or new RegisterReadInformation_Impl()).
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_DTO;

public interface RegisterReadInformation {

	public RegisterRead_DTO getRegisterReadDto();

	public void setRegisterReadDto(RegisterRead_DTO value);

	public static class Factory {

		public static RegisterReadInformation newInstance() {
			return new RegisterReadInformation_Impl();
		}
	}
}
