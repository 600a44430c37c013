/*
 * Username and password sent to authenticate in exchange for a token.
 */
package br.com.ralronex.unico.client.dto;

import lombok.Data;

/**
 * DTO de login
 */
@Data
public class LoginDTO {

	private String username;
	private String password;
}
