/*
 * Holds the token from a login; the tests prefix it with "Bearer ".
 */
package br.com.ralronex.unico.client.domain;

import lombok.Data;

/**
 * Dados de autenticação
 */
@Data
public class AuthenticationDetails {

	private String token;
}
