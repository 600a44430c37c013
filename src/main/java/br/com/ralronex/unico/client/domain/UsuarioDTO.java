/*
 * Id, username and nome of a user; the tests read nome after a lookup.
 */
package br.com.ralronex.unico.client.domain;

import lombok.Data;

/**
 * DTO de usuário
 */
@Data
public class UsuarioDTO {

	private Long id;
	private String username;
	private String nome;
}
