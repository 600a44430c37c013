package br.com.ralronex.core.json.update;

import lombok.Data;

/**
 * Uma operação do JsonPatch
 */
@Data
public class JsonUpdatePartial {

	/**
	 * The tests use add, replace and remove; path is like /nome; remove sends a null value.
	 */
	private String op;
	private String path;
	private Object value;
}
