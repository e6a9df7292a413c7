/*
 * Stand-in for the host framework: the plain holder behind RegisterReadInformation.
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_DTO;

public class RegisterReadInformation_Impl implements RegisterReadInformation {

	private RegisterRead_DTO registerReadDto;

	public RegisterRead_DTO getRegisterReadDto() {
		return registerReadDto;
	}

	public void setRegisterReadDto(RegisterRead_DTO value) {
		this.registerReadDto = value;
	}
}
