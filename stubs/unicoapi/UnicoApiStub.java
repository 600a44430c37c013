/*
 * Runs a Spring Boot REST controller whose handlers read and write one shared map of collections.
 * Each collection is a sorted map from id to a JSON record, created on first use by colecao, which
 * folds arquivos-storage into arquivos. A token comes from api/authenticate, which matches
 * username and password against the usuarios collection and keeps that user record under a random
 * UUID. If a request sends an Authorization header at all, it must carry Bearer plus such a token,
 * or the request gets 401. Lookups go through onde, which compares values by their String.valueOf
 * text, so a number and its string form match. The search parameter is read as campo==valor pairs
 * split by semicolons, all of which must match, and pages are cut from the filtered list by offset
 * and page size. Missing records give 404, except where busca reads leiatos or tipo-ocorrencias
 * and returns null.
 */
package unicoapi;

import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

/**
 * STAND-IN do serviço unico-api, para os testes e o exemplo: não é o unico-api.
 * 
 * Guarda os registros (objetos JSON) em memória, por coleção, com ids de uma só sequência, e atende
 * apenas os caminhos que os clients chamam. Por padrão escuta em http://localhost:8761/unico-api.
 */
@SpringBootApplication
@RestController
public class UnicoApiStub {

	private final Map<String, Map<Long, Map<String, Object>>> colecoes = new ConcurrentHashMap<>();
	private final Map<String, Map<String, Object>> tokens = new ConcurrentHashMap<>();
	private final AtomicLong sequencia = new AtomicLong();

	public static void main(String[] args) {
		start(args);
	}

	public static ConfigurableApplicationContext start(String... args) {
		return new SpringApplicationBuilder(UnicoApiStub.class).properties("server.port=8761",
				"server.servlet.context-path=/unico-api", "server.error.include-message=always").run(args);
	}

	@ModelAttribute
	void autoriza(@RequestHeader(value = HttpHeaders.AUTHORIZATION, required = false) String authorization) {
		if (authorization != null) {
			usuario(authorization);
		}
	}

	@PostMapping(path = "rest/{c}", consumes = MediaType.APPLICATION_JSON_VALUE)
	public Map<String, Object> salva(@PathVariable String c, @RequestBody Map<String, Object> registro) {
		Long id = registro.get("id") == null ? sequencia.incrementAndGet() : Long.valueOf(registro.get("id").toString());
		return atualiza(c, id, registro);
	}

	@PostMapping(path = "rest/{c}", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	public Object salvaArquivo(@PathVariable String c, @RequestPart(required = false) Map<String, Object> arquivo,
			@RequestParam(required = false) String dataCriacao, MultipartHttpServletRequest request) {
		MultipartFile file = request.getFileMap().values().iterator().next();
		Map<String, Object> registro = arquivo != null ? arquivo : new LinkedHashMap<>();
		if (arquivo == null) {
			registro.put("nome", file.getOriginalFilename());
			registro.put("dataCriacao", dataCriacao);
		}
		registro.put("contentType", file.getContentType());
		salva(c, registro);
		return arquivo == null ? registro.get("id") : registro;
	}

	@GetMapping({ "rest/{c}/{id}", "api/{c}/{id}" })
	public Map<String, Object> busca(@PathVariable String c, @PathVariable Long id) {
		return c.equals("leiatos") || c.equals("tipo-ocorrencias") ? colecao(c).get(id) : existente(c, id);
	}

	@PutMapping("rest/{c}/{id}")
	public Map<String, Object> atualiza(@PathVariable String c, @PathVariable Long id, @RequestBody Map<String, Object> registro) {
		registro.put("id", id);
		colecao(c).put(id, registro);
		return registro;
	}

	@DeleteMapping("rest/{c}/{id}")
	public void remove(@PathVariable String c, @PathVariable Long id) {
		Optional.ofNullable(colecao(c).remove(id)).orElseThrow(() -> erro(HttpStatus.NOT_FOUND));
	}

	@GetMapping({ "rest/{c}", "rest/{c}/find-all-to-dto" })
	public Page<Map<String, Object>> pesquisa(@PathVariable String c, @RequestParam(required = false) String search, Pageable pageable) {
		return pagina(filtra(colecao(c).values(), search), pageable);
	}

	@GetMapping({ "rest/{c}/all", "rest/{c}/find-all" })
	public List<Map<String, Object>> todos(@PathVariable String c, @RequestParam(required = false) String search) {
		return filtra(colecao(c).values(), search);
	}

	@PostMapping("rest/arquivos/mark-signed/{id}")
	public void assina(@PathVariable Long id) {
		existente("arquivos", id).put("assinado", true);
	}

	@GetMapping("rest/arquivos-storage/url/{tipo:upload|download|display}")
	public Map<String, String> url(@PathVariable String tipo, @RequestParam(required = false) String modulo,
			@RequestParam(required = false) String filePath, @RequestParam(required = false) String fullPath, @RequestParam String fileName) {
		String caminho = fullPath != null ? fullPath : modulo + "/" + filePath;
		return Map.of("url", ServletUriComponentsBuilder.fromCurrentContextPath().toUriString() + "/storage/" + tipo + "/" + caminho + "/" + fileName);
	}

	@PostMapping("api/authenticate")
	public Map<String, String> autentica(@RequestBody Map<String, String> login) {
		Map<String, Object> usuario = onde("usuarios", "username", login.get("username"))
				.filter(u -> Objects.equals(login.get("password"), u.get("password"))).findFirst()
				.orElseThrow(() -> erro(HttpStatus.UNAUTHORIZED));
		String token = UUID.randomUUID().toString();
		tokens.put(token, usuario);
		return Map.of("token", token);
	}

	@GetMapping("rest/usuarios/authorities")
	public Object authorities(@RequestHeader(value = HttpHeaders.AUTHORIZATION, required = false) String authorization) {
		return usuario(authorization).get("authorities");
	}

	@GetMapping("api/usuarios/me")
	public Map<String, Object> me(@RequestHeader(value = HttpHeaders.AUTHORIZATION, required = false) String authorization) {
		return usuario(authorization);
	}

	@GetMapping("api/usuarios/byname/{username}")
	public Map<String, Object> porUsername(@PathVariable String username) {
		return primeiro(onde("usuarios", "username", username));
	}

	@GetMapping("api/entidades/principal/entidade")
	public Map<String, Object> principal() {
		return primeiro(onde("entidades", "principal", true));
	}

	@GetMapping("rest/entidades/principal/brasao")
	public byte[] brasao() {
		return Base64.getDecoder().decode(principal().get("brasao").toString());
	}

	@GetMapping("rest/entidades/tenantId")
	public String tenantId(@RequestHeader(value = HttpHeaders.AUTHORIZATION, required = false) String authorization) {
		return String.valueOf(usuario(authorization).get("tenantId"));
	}

	@PutMapping("rest/bancopessoas/set-contasalario/{id}")
	public Boolean contaSalario(@PathVariable Long id, @RequestParam Boolean isContaSalario) {
		existente("bancopessoas", id).put("contaSalario", isContaSalario);
		return isContaSalario;
	}

	@GetMapping("rest/cargo/por-cpf/{cpf}")
	public Map<String, Object> cargo(@PathVariable String cpf) {
		return primeiro(onde("cargo", "cpf", cpf));
	}

	@GetMapping({ "rest/leiatos/filter", "rest/leiatos/filter-publicacao-orgao-oficial" })
	public List<Map<String, Object>> leis(@RequestParam Long entidade, @RequestParam String dataInicial, @RequestParam String dataFinal) {
		return periodo(onde("leiatos", "entidade", entidade), "dataPublicacao", dataInicial, dataFinal);
	}

	@PatchMapping(path = "rest/pessoas/{id}", consumes = "application/json-patch+json")
	public Map<String, Object> patch(@PathVariable Long id, @RequestBody List<Map<String, Object>> operacoes) {
		Map<String, Object> pessoa = existente("pessoas", id);
		for (Map<String, Object> operacao : operacoes) {
			String campo = operacao.get("path").toString().substring(1);
			switch (String.valueOf(operacao.get("op"))) {
			case "remove" -> pessoa.remove(campo);
			case "add", "replace" -> pessoa.put(campo, operacao.get("value"));
			default -> throw erro(HttpStatus.BAD_REQUEST);
			}
		}
		return pessoa;
	}

	@PutMapping("rest/pessoas/{id}/{regime:protocolo|contribuinte}")
	public Map<String, Object> ativa(@PathVariable Long id, @PathVariable String regime) {
		Map<String, Object> pessoa = existente("pessoas", id);
		pessoa.put(regime, true);
		return pessoa;
	}

	@GetMapping("rest/pessoas/filter")
	public List<Map<String, Object>> pessoasCadastradas(@RequestParam String dataInicial, @RequestParam String dataFinal) {
		return periodo(colecao("pessoas").values().stream(), "dataCadastro", dataInicial, dataFinal);
	}

	@GetMapping("rest/pessoas/exists/{cnpjcpf}")
	public Page<Map<String, Object>> existe(@PathVariable String cnpjcpf, Pageable pageable) {
		return pagina(onde("pessoas", "cpfCnpj", cnpjcpf).collect(Collectors.toList()), pageable);
	}

	@PostMapping("rest/respostas/validar")
	public void valida(@RequestBody List<Map<String, Object>> respostas) {
		for (Map<String, Object> resposta : respostas) {
			if (resposta.get("resposta") == null || resposta.get("resposta").toString().isBlank()) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Resposta em branco para a pergunta " + resposta.get("perguntaId"));
			}
		}
	}

	@GetMapping("rest/unidade/{codigo}")
	public Map<String, Object> unidade(@PathVariable String codigo, @RequestHeader Long entidade) {
		return primeiro(unidades(entidade).filter(u -> codigo.equals(u.get("codigo"))));
	}

	@GetMapping("rest/unidade/por-usuario/{cpfCnpj}")
	public Map<String, Object> unidadeDoUsuario(@PathVariable String cpfCnpj, @RequestHeader Long entidade) {
		return primeiro(unidades(entidade).filter(u -> usuarios(u).contains(cpfCnpj)));
	}

	@PostMapping("rest/unidade/usuario-pertence-unidade")
	public Boolean pertence(@RequestBody Map<String, String> check, @RequestHeader Long entidade) {
		return unidades(entidade).anyMatch(u -> Objects.equals(check.get("unidade"), u.get("codigo")) && usuarios(u).contains(check.get("cpfCnpj")));
	}

	@GetMapping("rest/unidade/{unidade}/usuarios")
	public List<Map<String, Object>> usuariosDaUnidade(@PathVariable String unidade, @RequestHeader Long entidade) {
		return pessoas(usuarios(unidade(unidade, entidade)));
	}

	@GetMapping("rest/unidade/{unidade}/responsavel")
	public Map<String, Object> responsavel(@PathVariable String unidade, @RequestHeader Long entidade) {
		return primeiro(onde("pessoas", "cpfCnpj", unidade(unidade, entidade).get("responsavel")));
	}

	@GetMapping("rest/unidade")
	public List<Map<String, Object>> pesquisaUnidades(@RequestParam(required = false) String search, @RequestHeader Long entidade) {
		return filtra(unidades(entidade).collect(Collectors.toList()), search);
	}

	@PostMapping("rest/unidade/search-usuarios")
	public List<Map<String, Object>> pesquisaUsuarios(@RequestBody Map<String, Object> busca, @RequestHeader Long entidade) {
		List<?> codigos = (List<?>) busca.get("unidades");
		return filtra(pessoas(unidades(entidade).filter(u -> codigos.contains(u.get("codigo")))
				.flatMap(u -> usuarios(u).stream()).collect(Collectors.toList())), (String) busca.get("search"));
	}

	private Map<Long, Map<String, Object>> colecao(String c) {
		return colecoes.computeIfAbsent(c.equals("arquivos-storage") ? "arquivos" : c, k -> new ConcurrentSkipListMap<>());
	}

	private Map<String, Object> existente(String c, Long id) {
		return Optional.ofNullable(colecao(c).get(id)).orElseThrow(() -> erro(HttpStatus.NOT_FOUND));
	}

	private Stream<Map<String, Object>> onde(String c, String campo, Object valor) {
		return colecao(c).values().stream().filter(r -> String.valueOf(valor).equals(String.valueOf(r.get(campo))));
	}

	private Stream<Map<String, Object>> unidades(Long entidade) {
		return onde("unidade", "entidade", entidade);
	}

	private List<Map<String, Object>> pessoas(Collection<?> cpfCnpjs) {
		return colecao("pessoas").values().stream().filter(p -> cpfCnpjs.contains(p.get("cpfCnpj"))).collect(Collectors.toList());
	}

	private Map<String, Object> usuario(String authorization) {
		return Optional.ofNullable(authorization).filter(a -> a.startsWith("Bearer ")).map(a -> tokens.get(a.substring(7)))
				.orElseThrow(() -> erro(HttpStatus.UNAUTHORIZED));
	}

	private static List<?> usuarios(Map<String, Object> unidade) {
		return (List<?>) unidade.getOrDefault("usuarios", List.of());
	}

	private static Map<String, Object> primeiro(Stream<Map<String, Object>> registros) {
		return registros.findFirst().orElseThrow(() -> erro(HttpStatus.NOT_FOUND));
	}

	private static List<Map<String, Object>> filtra(Collection<Map<String, Object>> registros, String search) {
		return registros.stream().filter(r -> search == null || search.isBlank() || Stream.of(search.split(";")).allMatch(comparacao -> {
			String[] campoValor = comparacao.split("==", 2);
			return campoValor.length == 2 && campoValor[1].equals(String.valueOf(r.get(campoValor[0])));
		})).collect(Collectors.toList());
	}

	private static List<Map<String, Object>> periodo(Stream<Map<String, Object>> registros, String campo, String inicio, String fim) {
		return registros.filter(r -> r.get(campo) != null && r.get(campo).toString().compareTo(inicio) >= 0
				&& r.get(campo).toString().compareTo(fim) <= 0).collect(Collectors.toList());
	}

	private static Page<Map<String, Object>> pagina(List<Map<String, Object>> registros, Pageable pageable) {
		int inicio = (int) Math.min(pageable.getOffset(), registros.size());
		return new PageImpl<>(registros.subList(inicio, Math.min(inicio + pageable.getPageSize(), registros.size())), pageable, registros.size());
	}

	private static ResponseStatusException erro(HttpStatus status) {
		return new ResponseStatusException(status);
	}
}
